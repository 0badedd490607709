package com.amap.api.navi.view.nightmode;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code NightModeTextView}，只含本项目代码调用的成员。
 * 夜间换浅色字。
 */
public class NightModeTextView extends TextView {
    public NightModeTextView(Context context) {
        super(context);
    }

    public NightModeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void processNightMode(boolean dayMode) {
        setTextColor(dayMode ? Color.rgb(0x21, 0x21, 0x21) : Color.rgb(0xEE, 0xEE, 0xEE));
    }
}
