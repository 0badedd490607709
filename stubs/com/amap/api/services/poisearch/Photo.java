// 替身：代替高德搜索 SDK（AMap Search）的 Photo，本地实现。
package com.amap.api.services.poisearch;

/**
 * POI 图片。本地数据集不带图片，列表为空。
 */
public class Photo {
    public final String title;
    public final String url;

    public Photo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
