// 替身：代替高德搜索 SDK（AMap Search）的 RoutePOISearch。本工程只用到它的回调接口，没有发起这类检索。
package com.amap.api.services.routepoisearch;

/**
 * 沿途检索回调接口的宿主。
 */
public class RoutePOISearch {
    /** 沿途检索回调 */
    public interface OnRoutePOISearchListener {
        void onRoutePoiSearched(RoutePOISearchResult result, int rCode);
    }
}
