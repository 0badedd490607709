// 替身：代替高德搜索 SDK（AMap Search）的 ShareSearch。本工程只用到它的回调接口，没有发起这类检索。
package com.amap.api.services.share;

/**
 * 短串分享回调接口的宿主。
 */
public class ShareSearch {
    /** 短串分享回调 */
    public interface OnShareSearchListener {
        void onPoiShareUrlSearched(String url, int rCode);

        void onLocationShareUrlSearched(String url, int rCode);

        void onNaviShareUrlSearched(String url, int rCode);

        void onBusRouteShareUrlSearched(String url, int rCode);

        void onWalkRouteShareUrlSearched(String url, int rCode);

        void onDrivingRouteShareUrlSearched(String url, int rCode);
    }
}
