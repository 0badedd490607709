package com.amap.api.maps;

/**
 * AMap 替身（stand-in）：代替高德地图 SDK（com.amap.api.maps）中的 {@code UiSettings}，只含本项目代码调用的成员。
 * 只记录设置的值。
 */
public class UiSettings {
    public int logoBottomMargin;
    public int logoLeftMargin;
    public boolean scaleControlsEnabled;

    public void setLogoBottomMargin(int margin) {
        this.logoBottomMargin = margin;
    }

    public void setLogoLeftMargin(int margin) {
        this.logoLeftMargin = margin;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        this.scaleControlsEnabled = enabled;
    }
}
