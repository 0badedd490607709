package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.navi.model.InnerNaviInfo;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code NaviInfoLayout_P}，只含本项目代码调用的成员。
 * 竖屏的引导信息栏：一行文字写剩余距离、时间与当前道路。
 */
public class NaviInfoLayout_P extends LinearLayout {
    protected final TextView infoText;
    public boolean expanded = true;
    public boolean gpsViewVisible = true;

    public NaviInfoLayout_P(Context context) {
        this(context, null);
    }

    public NaviInfoLayout_P(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        infoText = new TextView(context);
        addView(infoText);
    }

    public void updateNaviInfo(InnerNaviInfo info) {
        if (info != null) {
            String road = info.getCurrentRoadName() == null ? "" : " " + info.getCurrentRoadName();
            infoText.setText("剩余" + info.getPathRetainDistance() + "米 " + Math.max(1, (info.getPathRetainTime() + 59) / 60) + "分钟" + road);
        }
    }

    public void expandNaviInfo(boolean expand) {
        this.expanded = expand;
    }

    public void setGPSViewVisible(boolean visible) {
        this.gpsViewVisible = visible;
    }

    /** 最近一次显示的 GPS 信号强度 */
    public com.amap.api.navi.enums.GpsSignalLevel gpsLevel = com.amap.api.navi.enums.GpsSignalLevel.WEAK;

    public void updateGpsStatus(com.amap.api.navi.enums.GpsSignalLevel level) {
        gpsLevel = level;
    }

    public boolean secondActionVisible;

    /** 是否显示下下个路口的提示。 */
    public void setSecondActionVisible(boolean visible) {
        this.secondActionVisible = visible;
    }
}
