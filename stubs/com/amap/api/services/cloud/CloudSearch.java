// 替身：代替高德搜索 SDK（AMap Search）的 CloudSearch。本工程只用到它的回调接口，没有发起这类检索。
package com.amap.api.services.cloud;

/**
 * 云图检索回调接口的宿主。
 */
public class CloudSearch {
    /** 云图检索回调 */
    public interface OnCloudSearchListener {
        void onCloudSearched(CloudResult result, int rCode);

        void onCloudItemDetailSearched(CloudItemDetail item, int rCode);
    }
}
