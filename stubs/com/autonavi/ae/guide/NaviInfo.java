package com.autonavi.ae.guide;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code NaviInfo}，只含本项目代码调用的成员。
 * 引擎报出的一条引导信息：剩余距离（米）与时间（秒）、路径编号、当前步与道路段下标。
 */
public class NaviInfo {
    public long pathID;
    public int routeRemainDist;
    public int routeRemainTime;
    public int curSegIdx;
    public int curLinkIdx;
}
