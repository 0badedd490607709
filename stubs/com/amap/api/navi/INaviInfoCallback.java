/*
 * Every method here either does nothing or returns null by default; in the AMap SDK these methods
 * are abstract, so each implementer must define all of them.
 */
package com.amap.api.navi;

import android.view.View;

import com.amap.api.navi.model.AMapNaviLocation;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code INaviInfoCallback}，只含本项目代码调用的成员。
 * 组件导航页（{@link AmapRouteActivity}）向应用报告的事件；每个方法默认什么也不做，自定义视图默认为 null。
 */
public interface INaviInfoCallback {
    default void onStartNavi(int type) {
    }

    default void onLocationChange(AMapNaviLocation location) {
    }

    default void onGetNavigationText(String text) {
    }

    default void onArrivedWayPoint(int index) {
    }

    default void onArriveDestination(boolean isEmulator) {
    }

    /** 导航页关闭；pageType 为 {@link AmapNaviPage#PAGE_NAVI}。 */
    default void onExitPage(int pageType) {
    }

    default View getCustomNaviView() {
        return null;
    }

    default View getCustomMiddleView() {
        return null;
    }

    default View getCustomNaviBottomView() {
        return null;
    }
}
