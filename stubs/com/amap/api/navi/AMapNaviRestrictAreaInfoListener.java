package com.amap.api.navi;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviRestrictAreaInfoListener}，只含本项目代码调用的成员。
 */
public interface AMapNaviRestrictAreaInfoListener {
    void onRestrictAreaInfoResult(boolean success, String info, String extra);
}
