// 替身：代替高德搜索 SDK（AMap Search）的 PoiResultV2，本地实现。
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;

/**
 * 一页 POI 结果。
 */
public class PoiResultV2 {
    public final ArrayList<PoiItemV2> pois;

    public PoiResultV2(ArrayList<PoiItemV2> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItemV2> getPois() {
        return pois;
    }
}
