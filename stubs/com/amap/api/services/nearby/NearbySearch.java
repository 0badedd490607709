// 替身：代替高德搜索 SDK（AMap Search）的 NearbySearch。本工程只用到它的回调接口，没有发起这类检索。
package com.amap.api.services.nearby;

/**
 * 附近派单回调接口的宿主。
 */
public class NearbySearch {
    /** 附近派单回调 */
    public interface NearbyListener {
        void onUserInfoCleared(int rCode);

        void onNearbyInfoSearched(NearbySearchResult result, int rCode);

        void onNearbyInfoUploaded(int rCode);
    }
}
