package com.byazt.zh;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.zh.AdNative}，只含本项目调用的成员；不联网，不出广告。
 * 广告加载器（TTAdNative 一类）；广告位参数不读，故类型为 Object。
 */
public interface AdNative {
    void loadSplashAd(Object adSlot, SplashAdListener listener, int timeoutMillis);

    void loadBannerExpressAd(Object adSlot, NativeExpressAdListener listener);

    void loadRewardVideoAd(Object adSlot, RewardVideoAdListener listener);

    void loadFullScreenVideoAd(Object adSlot, FullScreenVideoAdListener listener);

    /** 加载失败回调，各类加载监听共有。 */
    interface ErrorListener {
        void onError(int code, String message);
    }

    /** 开屏广告加载监听。 */
    interface SplashAdListener extends ErrorListener {
    }

    /** 模板横幅广告加载监听。 */
    interface NativeExpressAdListener extends ErrorListener {
    }

    /** 激励视频加载监听。 */
    interface RewardVideoAdListener extends ErrorListener {
    }

    /** 全屏视频加载监听。 */
    interface FullScreenVideoAdListener extends ErrorListener {
    }
}
