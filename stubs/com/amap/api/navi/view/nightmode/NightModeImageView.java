package com.amap.api.navi.view.nightmode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code NightModeImageView}，只含本项目代码调用的成员。
 * 夜间把图标调暗。
 */
public class NightModeImageView extends ImageView {
    public NightModeImageView(Context context) {
        super(context);
    }

    public NightModeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void processNightMode(boolean dayMode) {
        setAlpha(dayMode ? 1f : 0.7f);
    }
}
