/*
 * Checks the minimum SDK settings and then hands off to GroMoreManager.initSdk; a failed check
 * ends the call after reporting to the callback.
 */
package com.fenrizo.ads.gromore;

import android.content.Context;

import unnamed.GroMoreSdkConfig;
import unnamed.InitCallback;

/**
 * 启动广告 SDK：参数不全时直接报错，否则交给 {@link GroMoreManager#initSdk} 的初始化流程。
 */
public final class GroMoreInitializer {
    /**
     * @param extra 预留参数，目前总为 null
     */
    public static void start(Context context, GroMoreSdkConfig config, InitCallback callback, Object extra) {
        // An appId made only of spaces counts as missing because of trim(). Context, config and
        // extra are used only in this check, and only the callback reaches initSdk.
        if (context == null || config == null || config.appId == null || config.appId.trim().isEmpty()) {
            callback.onError(-1, "GroMore config is incomplete.");
            return;
        }
        GroMoreManager.initSdk(callback);
    }
}
