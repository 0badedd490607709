package com.amap.api.navi.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.amap.api.navi.AmapRouteActivity;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code LbsNaviView}，只含本项目代码调用的成员。
 * 组件导航页里的导航视图：纵向排列应用给的自定义视图；退出时关闭所在页面。
 */
public class LbsNaviView extends FrameLayout {
    private final LinearLayout column;
    private AmapRouteActivity activity;
    public boolean resumed;

    public LbsNaviView(Context context) {
        this(context, null);
    }

    public LbsNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void onCreate(AmapRouteActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        column.removeAllViews();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void setCustomNaviView(View view) {
        column.addView(view, 0);
    }

    public void setCustomMiddleView(View view) {
        column.addView(view);
    }

    public void setCustomNaviBottomView(View view) {
        column.addView(view);
    }

    /** 交给所在页面的返回处理（会按设置先确认）。 */
    public void showExitDialog() {
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /** 直接关闭所在页面。 */
    public void back() {
        if (activity != null) {
            activity.closeScr();
        }
    }
}
