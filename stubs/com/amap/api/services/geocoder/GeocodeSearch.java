// 替身：代替高德搜索 SDK（AMap Search）的 GeocodeSearch。本工程只用到它的回调接口，没有发起这类检索。
package com.amap.api.services.geocoder;

/**
 * 地理编码与逆地理编码回调接口的宿主。
 */
public class GeocodeSearch {
    /** 地理编码回调 */
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
