package com.amap.api.col._3nl;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.autonavi.base.ae.gmap.GLMapRender;

/**
 * AMap 替身（stand-in）：代替高德 SDK 混淆内部包 com.amap.api.col.3nl 中的地图 GLSurfaceView，只含本项目代码调用的成员。
 * b 为它的渲染器（替身不绘制）。
 */
public class o extends GLSurfaceView {
    public GLMapRender b = new GLMapRender();

    public o(Context context) {
        super(context);
    }
}
