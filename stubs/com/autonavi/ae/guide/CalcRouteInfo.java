package com.autonavi.ae.guide;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code CalcRouteInfo}，只含本项目代码调用的成员。
 * 引擎一次算路的状态与错误。
 */
public class CalcRouteInfo {
    public int type;
    public int mode;
    public int state;
    public int errorCode;
    public String stateText;
    public ServerErrorInfo errorInfo;
}
