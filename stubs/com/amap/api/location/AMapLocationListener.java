// 替身：代替高德定位 SDK（AMap Location）的 AMapLocationListener。
package com.amap.api.location;

/**
 * 定位结果回调（主线程）。
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
