package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code ZoomButtonView}，只含本项目代码调用的成员。
 * 导航视图上的按钮；替身只记下日夜模式。
 */
public class ZoomButtonView extends FrameLayout {
    public boolean dayMode = true;

    public ZoomButtonView(Context context) {
        super(context);
    }

    public ZoomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void processNightMode(boolean dayMode) {
        this.dayMode = dayMode;
    }
}
