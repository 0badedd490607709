package com.byazt.zh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.zh.or}，只含本项目调用的成员；不联网，不出广告。
 * SDK 单例（TTAdSdk 一类的入口）。
 */
public class or {
    private volatile boolean ready;
    private final AdManager adManager = new AdManager();

    /** SDK 是否已启动完成。 */
    public boolean qu() {
        return ready;
    }

    /**
     * 启动 SDK：替身没有要连接的服务，在主线程标记就绪并回调成功。
     */
    public void bm(String appId, Object config, final StartCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (callback != null) {
                    callback.notifyStartSuccess();
                }
            }
        });
    }

    public AdManager getAdManager() {
        return adManager;
    }

    /** 广告管理器：为每个界面建一个加载器。 */
    public static final class AdManager {
        /**
         * Ignores context and returns a loader that only reports no fill, where the SDK's loader
         * requests ads.
         */
        public AdNative createAdNative(Context context) {
            return new NoFillAdNative();
        }
    }
}
