package com.qq.e.ads.splash;

import android.graphics.Bitmap;

import com.qq.e.ads.LiteAbstractAD;

/**
 * 替身（stand-in）：代替广点通（GDT/优量汇）广告 SDK的 {@code com.qq.e.ads.splash.SplashAD}，只含本项目调用的成员；不联网，不出广告。
 */
public class SplashAD extends LiteAbstractAD {
    /** 替身没有开屏画面，故无缩小图。 */
    public Bitmap getZoomOutBitmap() {
        return null;
    }

    public void zoomOutAnimationFinish() {
    }
}
