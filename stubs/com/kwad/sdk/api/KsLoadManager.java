package com.kwad.sdk.api;

import java.util.List;

/**
 * 替身（stand-in）：代替快手（Kuaishou）广告 SDK的 {@code com.kwad.sdk.api.KsLoadManager}，只含本项目调用的成员；不联网，不出广告。
 */
public interface KsLoadManager {
    void loadConfigFeedAd(KsScene scene, FeedAdListener listener);

    void loadNativeAd(KsScene scene, NativeAdListener listener);

    void loadBannerAd(KsScene scene, BannerAdListener listener);

    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);

    /** 加载失败回调，各类加载监听共有。 */
    interface ErrorListener {
        void onError(int code, String msg);
    }

    /** 信息流广告加载监听。 */
    interface FeedAdListener extends ErrorListener {
    }

    /** 原生广告加载监听。 */
    interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    /** 横幅广告加载监听。 */
    interface BannerAdListener extends ErrorListener {
    }

    /** 插屏广告加载监听。 */
    interface InterstitialAdListener extends ErrorListener {
    }

    /** Draw 视频广告加载监听。 */
    interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> ads);
    }
}
