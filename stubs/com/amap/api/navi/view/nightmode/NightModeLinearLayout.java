package com.amap.api.navi.view.nightmode;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code NightModeLinearLayout}，只含本项目代码调用的成员。
 * 夜间换深色底。
 */
public class NightModeLinearLayout extends LinearLayout {
    public NightModeLinearLayout(Context context) {
        super(context);
    }

    public NightModeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void processNightMode(boolean dayMode) {
        setBackgroundColor(dayMode ? Color.WHITE : Color.rgb(0x30, 0x30, 0x38));
    }
}
