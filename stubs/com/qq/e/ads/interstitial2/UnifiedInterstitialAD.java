package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;

/**
 * 替身（stand-in）：代替广点通（GDT/优量汇）广告 SDK的 {@code com.qq.e.ads.interstitial2.UnifiedInterstitialAD}，只含本项目调用的成员；不联网，不出广告。
 */
public class UnifiedInterstitialAD extends LiteAbstractAD {
    /** 替身没有视频素材，图文类型为 0（未知）。 */
    public int getAdPatternType() {
        return 0;
    }

    /**
     * The real ad keeps this listener; here it is dropped.
     */
    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void setRewardListener(Object listener) {
    }

    /** 替身里没有广告可展示。 */
    public void showFullScreenAD(Activity activity) {
    }

    public void destroy() {
    }
}
