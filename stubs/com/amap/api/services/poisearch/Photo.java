// 替身：代替高德搜索 SDK（AMap Search）的 Photo，本地实现。
package com.amap.api.services.poisearch;

/**
 * POI 图片：标题与图片地址（本地数据集的酒店、餐饮、景点带照片，见 LocalData.IMAGE_HOST）。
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
