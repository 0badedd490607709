package com.autonavi.ae.route;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code TravelRoute}，只含本项目代码调用的成员。
 * 引擎算出的一条步行或骑行路线。
 */
public class TravelRoute {
    private int routeType;

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }
}
