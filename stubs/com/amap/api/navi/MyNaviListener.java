package com.amap.api.navi;

import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.navi.model.NaviPath;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code MyNaviListener}，只含本项目代码调用或实现的成员。
 * SDK 内部视图用的扩展事件；默认什么也不做。
 */
public interface MyNaviListener extends AMapNaviListener {
    default void onInnerNaviInfoUpdate(InnerNaviInfo info) {
    }

    default void onInnerNaviInfoUpdate(InnerNaviInfo[] infos) {
    }

    default void onSelectRouteId(int routeId) {
    }

    default void onStopNavi() {
    }

    default void onSuggestChangePath(long oldPathId, long newPathId, int reason, String message) {
    }

    default void onUpdateGpsSignalStrength(int strength) {
    }

    default void onUpdateNaviPath() {
    }

    default void onUpdateTmcStatus(NaviCongestionInfo info) {
    }

    default void updateBackupPath(NaviPath[] paths) {
    }
}
