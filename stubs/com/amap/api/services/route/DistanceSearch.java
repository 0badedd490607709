// 替身：代替高德搜索 SDK（AMap Search）的 DistanceSearch。本工程只用到它的回调接口。
package com.amap.api.services.route;

/**
 * 距离测量回调接口的宿主。
 */
public class DistanceSearch {
    /** 距离测量回调 */
    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }
}
