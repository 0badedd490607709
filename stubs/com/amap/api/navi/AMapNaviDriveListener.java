package com.amap.api.navi;

import com.amap.api.navi.model.AMapNaviDriveComfort;
import com.amap.api.navi.model.AMapNaviDriveEvent;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviDriveListener}，只含本项目代码调用的成员。
 * 驾车时的驾驶行为事件。
 */
public interface AMapNaviDriveListener {
    void onUpdateDriveEvent(AMapNaviDriveEvent event);

    void onUpdateDriveComfort(AMapNaviDriveComfort comfort);

    void onUpdateNaviSpeedLimitSection(int speedLimit);
}
