package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.navi.model.AMapNaviPath;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code SlidingTabLayout}，只含本项目代码调用的成员。
 */
public class SlidingTabLayout extends FrameLayout {
    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 切换路线标签时的回调。 */
    public interface ISlidingCallback {
        boolean selectRoute(int index);

        void drawRoutes(int index, AMapNaviPath path);
    }
}
