package com.kwad.sdk.api;

import android.app.Activity;

/**
 * 替身（stand-in）：代替快手（Kuaishou）广告 SDK的 {@code com.kwad.sdk.api.KsInterstitialAd}，只含本项目调用的成员；不联网，不出广告。
 */
public interface KsInterstitialAd extends BaseKSAd {
    void setAdInteractionListener(Object listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);
}
