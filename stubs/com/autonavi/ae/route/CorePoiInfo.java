package com.autonavi.ae.route;

import com.amap.api.navi.model.NaviLatLng;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code CorePoiInfo}，只含本项目代码调用的成员。
 * 交给引擎算路的一个点。
 */
public class CorePoiInfo {
    public NaviLatLng locPoint;
    public NaviLatLng enterLocPoint;
    public String mid;
    public String name;
    public String parentID;
    public String typeCode;
    public float startAngle;
}
