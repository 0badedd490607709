// 替身：代替高德搜索 SDK（AMap Search）的 AutoTSearch。本工程只用到它的回调接口，没有发起这类检索。
package com.amap.api.services.auto;

/**
 * 充电站检索回调接口的宿主。
 */
public class AutoTSearch {
    /** 充电站检索回调 */
    public interface OnChargeStationListener {
        void onChargeStationSearched(ChargeStationResult result, int rCode);
    }
}
