package com.autonavi.ae.guide;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code NaviNetworkRequest}，只含本项目代码调用的成员。
 * 引擎要应用代发的一次网络请求。
 */
public class NaviNetworkRequest {
    public int reqId;
    public int serverType;
    public String url;
    public byte[] data;
}
