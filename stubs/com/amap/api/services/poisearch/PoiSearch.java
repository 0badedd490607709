// 替身：代替高德搜索 SDK（AMap Search）的 PoiSearch。本工程只用到它的回调接口，没有发起这类检索。
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

/**
 * POI 检索（旧版）回调接口的宿主。
 */
public class PoiSearch {
    /** POI 检索（旧版）回调 */
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
