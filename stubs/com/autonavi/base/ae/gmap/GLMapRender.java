package com.autonavi.base.ae.gmap;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code GLMapRender}，只含本项目代码调用的成员。
 * 替身不绘制：画面销毁时只记下状态。
 */
public class GLMapRender {
    public boolean surfaceDestroyed;

    public void onSurfaceDestory() {
        surfaceDestroyed = true;
    }
}
