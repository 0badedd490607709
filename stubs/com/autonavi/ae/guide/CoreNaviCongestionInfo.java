package com.autonavi.ae.guide;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code CoreNaviCongestionInfo}，只含本项目代码调用的成员。
 * 引擎报出的前方拥堵。
 */
public class CoreNaviCongestionInfo {
    public boolean isValid;
}
