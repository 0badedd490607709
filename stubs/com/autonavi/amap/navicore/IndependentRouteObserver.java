package com.autonavi.amap.navicore;

import com.autonavi.ae.guide.CalcRouteInfo;
import com.autonavi.ae.route.Route;
import com.autonavi.ae.route.TravelRoute;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code IndependentRouteObserver}，只含本项目代码实现的成员。
 * 独立算路的结果。
 */
public interface IndependentRouteObserver {
    void onNewDriveRouteSuccess(Route[] routes, long endIndex);

    void onNewTravelRouteSuccess(TravelRoute[] routes, long endIndex);

    void onNewRouteError(CalcRouteInfo info);
}
