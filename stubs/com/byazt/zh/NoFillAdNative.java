package com.byazt.zh;

import android.os.Handler;
import android.os.Looper;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.zh.NoFillAdNative}，只含本项目调用的成员；不联网，不出广告。
 * 每个请求都在主线程回报“无广告”，不联网。
 */
public final class NoFillAdNative implements AdNative {
    /** 无广告（no fill）的错误码与说明。 */
    public static final int NO_FILL_CODE = 20001;
    public static final String NO_FILL_MESSAGE = "no ad (stand-in SDK)";

    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Unlike a real SDK loader, this requests nothing; it posts NO_FILL_CODE to the main thread,
     * so it arrives after load returns.
     */
    private void noFill(final ErrorListener listener) {
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE);
            }
        });
    }

    @Override
    public void loadSplashAd(Object adSlot, SplashAdListener listener, int timeoutMillis) {
        noFill(listener);
    }

    @Override
    public void loadBannerExpressAd(Object adSlot, NativeExpressAdListener listener) {
        noFill(listener);
    }

    @Override
    public void loadRewardVideoAd(Object adSlot, RewardVideoAdListener listener) {
        noFill(listener);
    }

    @Override
    public void loadFullScreenVideoAd(Object adSlot, FullScreenVideoAdListener listener) {
        noFill(listener);
    }
}
