package com.kwad.sdk.api;

/**
 * 替身（stand-in）：代替快手（Kuaishou）广告 SDK的 {@code com.kwad.sdk.api.KsBannerAd}，只含本项目调用的成员；不联网，不出广告。
 */
public interface KsBannerAd extends BaseKSAd {
    /** 横幅广告的交互回调。 */
    interface BannerAdInteractionListener {
        void onAdClicked();

        void onAdClose();

        void onAdShow();

        void onAdShowError(int code, String msg);
    }
}
