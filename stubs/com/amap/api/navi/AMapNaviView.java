package com.amap.api.navi;

import android.content.Context;
import android.util.AttributeSet;

import com.amap.api.col._3nl.ii;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviView}，只含本项目代码调用的成员。
 * 应用放进布局的导航视图；替身与内部导航地图视图相同，不画瓦片。
 */
public class AMapNaviView extends ii {
    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
