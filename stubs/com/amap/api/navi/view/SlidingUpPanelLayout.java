package com.amap.api.navi.view;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code SlidingUpPanelLayout}，只含本项目代码调用的成员。
 */
public class SlidingUpPanelLayout extends android.widget.FrameLayout {
    public SlidingUpPanelLayout(android.content.Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
