package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * AMap 替身（stand-in）：代替高德地图 SDK（com.amap.api.maps）中的 {@code BitmapDescriptor}，只含本项目代码调用的成员。
 * 标记图标：一张位图，或默认标记的色相。
 */
public class BitmapDescriptor {
    private final Bitmap bitmap;
    /** 默认标记的色相（0–360）；由位图构造时为 NaN。 */
    public final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
