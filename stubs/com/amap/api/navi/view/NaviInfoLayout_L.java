package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code NaviInfoLayout_L}，只含本项目代码调用的成员。
 * 横屏的引导信息栏：在竖屏栏之外带“继续导航”与模拟速度两个按钮。
 */
public class NaviInfoLayout_L extends NaviInfoLayout_P {
    private final TextView continueButton;
    private final TextView simSpeedButton;
    public int emulatorSpeedLevel;

    public NaviInfoLayout_L(Context context) {
        this(context, null);
    }

    public NaviInfoLayout_L(Context context, AttributeSet attrs) {
        super(context, attrs);
        continueButton = new TextView(context);
        continueButton.setText("继续导航");
        continueButton.setVisibility(GONE);
        addView(continueButton);
        simSpeedButton = new TextView(context);
        addView(simSpeedButton);
    }

    public View getContinueButton() {
        return continueButton;
    }

    public View getSimSpeedButton() {
        return simSpeedButton;
    }

    /** 模拟导航的速度档位（1–3）。 */
    public void updateEmulatorInfo(int speedLevel) {
        this.emulatorSpeedLevel = speedLevel;
        simSpeedButton.setText("模拟速度 " + speedLevel);
    }

    /** 非锁车时显示“继续导航”；模拟导航（naviType 2）不显示。 */
    public void updateLandContinueLayout(boolean show, int naviType) {
        continueButton.setVisibility(show && naviType != 2 ? VISIBLE : GONE);
    }
}
