// 替身：代替高德定位 SDK（AMap Location）的 AMapLocationClientOption，本地实现。
package com.amap.api.location;

/**
 * 定位参数：模式、是否返回地址、是否单次定位；连续定位间隔与单次定位超时取默认值。
 */
public class AMapLocationClientOption {
    public AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    public boolean needAddress = true;
    public boolean offset = true;
    public boolean onceLocation;
    public long interval = 2000;
    public long httpTimeOut = 30000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** 是否偏移为国测局坐标。本替身把系统给出的坐标视为与数据集同一坐标系，不做换算 */
    public AMapLocationClientOption setOffset(boolean offset) {
        this.offset = offset;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** 定位模式：省电（网络）、仅设备（GPS）、高精度（全部） */
    public enum AMapLocationMode {
        Battery_Saving,
        Device_Sensors,
        Hight_Accuracy
    }
}
