/*
 * Handles an ad switch response: a 200 with data becomes a "network" SwitchConfig that is written
 * to the "gromore_ad_switch_cache_v2" preferences, applied through
 * AdSwitchManager.applySwitchResult and logged. A null response, a non-200 code or missing data
 * goes to AdSwitchManager.cacheFailure instead. Each of these branches ends with one
 * AdSwitchManager.deliverCallback call.
 */
package com.fenrizo.ads.gromore;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.AdCallbackHolder;
import unnamed.AdSwitchCache;
import unnamed.ByteCodec;
import unnamed.DestroyableRef;
import unnamed.LogUtil;
import unnamed.RewardVideoCallback;
import unnamed.SwitchConfig;
import unnamed.TraceLog;

public final class AdSwitchResponseConsumer implements Consumer {
    public final RewardVideoCallback config;
    public final Context context;
    /**
     * The query fingerprint from fetchAdSwitch; it is stored with the config and used as the cache
     * key on failure.
     */
    public final String requestKey;
    public final AdCallbackHolder callback;

    public AdSwitchResponseConsumer(RewardVideoCallback config, Context context, String requestKey, AdCallbackHolder callback) {
        this.config = config;
        this.context = context;
        this.requestKey = requestKey;
        this.callback = callback;
    }

    @Override
    public final void accept(Object object) {
        GroMoreAdSwitchApi.AdSwitchResponse response = (GroMoreAdSwitchApi.AdSwitchResponse) object;
        TraceLog.trace();
        RewardVideoCallback config = this.config;
        Context context = this.context;
        String requestKey = this.requestKey;
        AdCallbackHolder callback = this.callback;

        // A null response counts as a failure with code -1, so a cached or default config is
        // applied.
        if (response == null) {
            AdSwitchManager.cacheFailure(-1, "ad switch response is null", config, context, requestKey);
            AdSwitchManager.deliverCallback(callback);
            return;
        }

        TraceLog.trace();
        if (response.code == 200) {
            GroMoreAdSwitchApi.AdSwitchConfig configData = response.data;
            if (configData != null) {
                // Boolean.TRUE.equals treats a missing adEnabled as disabled.
                boolean enabled = Boolean.TRUE.equals(configData.adEnabled);
                Set keys = new LinkedHashSet();

                // Keys are collected only when ads are enabled; blank keys are skipped and the
                // LinkedHashSet keeps server order and drops duplicates, while the key is added as
                // received rather than trimmed.
                if (enabled && configData.configs != null) {
                    for (String key : configData.configs.keySet()) {
                        String trimmed = ByteCodec.nullIfBlank(key);
                        if (trimmed != null) {
                            keys.add(key);
                        }
                    }
                }

                // Built with source "network", the server code and cleaned-up strings; ttl goes
                // through AdSwitchCache.ttlSeconds and requestKey becomes the config's
                // fingerprint.
                SwitchConfig switchConfig = new SwitchConfig(
                        enabled,
                        "network",
                        response.code,
                        ByteCodec.nullIfBlank(response.message),
                        LogUtil.normalize(configData.adMode),
                        ByteCodec.nullIfBlank(configData.mode),
                        ByteCodec.nullIfBlank(configData.modeLabel),
                        ByteCodec.nullIfBlank(configData.disabledReason),
                        AdSwitchCache.ttlSeconds(configData.ttlSeconds),
                        configData.serverTime,
                        System.currentTimeMillis(),
                        keys,
                        requestKey
                );

                // write cache
                SharedPreferences prefs = null;
                try {
                    // The application context is used when available; any failure getting the
                    // preferences just skips the cache write.
                    Context appContext = context != null ? context.getApplicationContext() : null;
                    if (appContext != null) {
                        context = appContext;
                    }
                    if (context != null) {
                        prefs = context.getSharedPreferences("gromore_ad_switch_cache_v2", Context.MODE_PRIVATE);
                    }
                } catch (Throwable ignored) {
                }

                if (prefs != null) {
                    String fingerprint = switchConfig.fingerprint;
                    // Without a fingerprint there is no key for a later readCache to match, so
                    // nothing is written.
                    if (ByteCodec.nullIfBlank(fingerprint) != null) {
                        try {
                            int ttl = AdSwitchCache.ttlSeconds(switchConfig.ttlSeconds);
                            // A disabled config always saves an empty key list, "[]" once
                            // serialized to JSON.
                            Set keysToSave = switchConfig.enabled ? switchConfig.enabledKeys : Collections.emptySet();
                            SharedPreferences.Editor editor = prefs.edit()
                                    .putBoolean("ads_enabled", switchConfig.enabled)
                                    .putString("enabled_ad_keys", AdSwitchCache.gson.toJson(new ArrayList(keysToSave)))
                                    .putLong("resolved_at", switchConfig.resolvedAt)
                                    .putInt("ttl_seconds", ttl)
                                    .putString("request_fingerprint", fingerprint)
                                    .putString("ad_mode", switchConfig.adMode)
                                    .putString("mode", switchConfig.mode)
                                    .putString("mode_label", switchConfig.modeLabel)
                                    .putString("disabled_reason", switchConfig.disabledReason);
                            // server_time is removed when absent so an older value is not read
                            // back alongside the new config.
                            if (switchConfig.serverTime != null) {
                                editor.putLong("server_time", switchConfig.serverTime);
                            } else {
                                editor.remove("server_time");
                            }
                            // apply() commits in the background; any exception while building the
                            // edit is ignored so the response is still applied.
                            editor.apply();
                        } catch (Throwable ignored) {
                        }
                    }
                }

                // The config is applied whether or not the cache write happened.
                DestroyableRef resultRef = DestroyableRef.wrap(switchConfig);
                AdSwitchManager.applySwitchResult(resultRef, config);
                AdSwitchManager.logEnabledKeys((SwitchConfig) resultRef.target);
                AdSwitchManager.deliverCallback(callback);
                return;
            }
        }

        // Reached for non-200 codes and for a 200 without data; that code, e.g. 403 or 200, is
        // passed to cacheFailure.
        TraceLog.trace();
        String errorMsg = ByteCodec.orDefault(response.message, "ad switch request failed");
        AdSwitchManager.cacheFailure(response.code, errorMsg, config, context, requestKey);
        AdSwitchManager.deliverCallback(callback);
    }
}
