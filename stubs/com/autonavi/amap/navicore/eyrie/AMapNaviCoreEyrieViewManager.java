package com.autonavi.amap.navicore.eyrie;

import android.graphics.Rect;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code AMapNaviCoreEyrieViewManager}，只含本项目代码调用的成员。
 * 替身没有渲染引擎：每帧前没有任务，也没有路口放大图区域。
 */
public class AMapNaviCoreEyrieViewManager {
    public void performTasksBeforeFrameRendering() {
    }

    /** 竖屏时路口放大图占的区域；替身不画放大图，为空矩形。 */
    public Rect getEyrieCrossVertical() {
        return new Rect();
    }
}
