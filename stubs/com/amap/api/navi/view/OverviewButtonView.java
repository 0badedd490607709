package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code OverviewButtonView}，只含本项目代码调用的成员。
 * 导航视图上的按钮；替身只记下日夜模式与选中状态。
 */
public class OverviewButtonView extends FrameLayout {
    public boolean dayMode = true;
    public boolean checked;
    public OverviewButtonView(Context context) {
        super(context);
    }

    public OverviewButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void processNightMode(boolean dayMode) {
        this.dayMode = dayMode;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Bitmap defaultBackground;
    public Bitmap pressedBackground;

    /** 换按钮的常态、按下两张底图。 */
    public void reDrawBackground(Bitmap defaultBitmap, Bitmap pressedBitmap) {
        this.defaultBackground = defaultBitmap;
        this.pressedBackground = pressedBitmap;
    }
}
