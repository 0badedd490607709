package com.autonavi.base.amap.api.mapcore;

import android.opengl.GLSurfaceView;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code IGLSurfaceView}，只含本项目代码调用的成员。
 * 地图的 GL 画面。
 */
public interface IGLSurfaceView {
    void setEGLContextFactory(GLSurfaceView.EGLContextFactory factory);

    void setEGLConfigChooser(GLSurfaceView.EGLConfigChooser chooser);
}
