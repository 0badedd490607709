// 替身：代替高德搜索 SDK（AMap Search）的 DistrictSearch。本工程只用到它的回调接口，没有发起这类检索。
package com.amap.api.services.district;

/**
 * 行政区划检索回调接口的宿主。
 */
public class DistrictSearch {
    /** 行政区划检索回调 */
    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}
