package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

/**
 * 替身（stand-in）：代替快手（Kuaishou）广告 SDK的 {@code com.kwad.sdk.api.KsAdSDK}，只含本项目调用的成员；不联网，不出广告。
 */
public final class KsAdSDK {
    /** 无广告（no fill）的错误码与说明。 */
    public static final int NO_FILL_CODE = 40003;
    public static final String NO_FILL_MSG = "no ad (stand-in SDK)";

    private static final KsLoadManager LOAD_MANAGER = new NoFillLoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /** 每个请求都在主线程回报“无广告”，不联网。 */
    static final class NoFillLoadManager implements KsLoadManager {
        private final Handler main = new Handler(Looper.getMainLooper());

        private void noFill(final ErrorListener listener) {
            if (listener == null) {
                return;
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL_CODE, NO_FILL_MSG);
                }
            });
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            noFill(listener);
        }

        @Override
        public void loadNativeAd(KsScene scene, NativeAdListener listener) {
            noFill(listener);
        }

        @Override
        public void loadBannerAd(KsScene scene, BannerAdListener listener) {
            noFill(listener);
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            noFill(listener);
        }
    }
}
