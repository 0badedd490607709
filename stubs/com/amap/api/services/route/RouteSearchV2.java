// 替身：代替高德搜索 SDK（AMap Search）的 RouteSearchV2。本工程只用到它的回调接口。
package com.amap.api.services.route;

/**
 * 路线规划（V2）回调接口的宿主。
 */
public class RouteSearchV2 {
    /** 路线规划（V2）回调 */
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResultV2 result, int rCode);

        void onDriveRouteSearched(DriveRouteResultV2 result, int rCode);

        void onWalkRouteSearched(WalkRouteResultV2 result, int rCode);

        void onRideRouteSearched(RideRouteResultV2 result, int rCode);
    }
}
