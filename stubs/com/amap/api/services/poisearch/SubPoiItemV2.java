// 替身：代替高德搜索 SDK（AMap Search）的 SubPoiItemV2，本地实现。
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

/**
 * 子 POI（如地铁站出入口）。本地数据集没有子 POI，列表为空。
 */
public class SubPoiItemV2 {
    public final String title;
    public final String snippet;
    public final String subTypeDes;
    public final LatLonPoint latLonPoint;

    public SubPoiItemV2(String title, String snippet, String subTypeDes, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.subTypeDes = subTypeDes;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getSubTypeDes() {
        return subTypeDes;
    }
}
