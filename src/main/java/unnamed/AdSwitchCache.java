/*
 * Reads a previously stored ad switch from the private preferences file
 * "gromore_ad_switch_cache_v2" and rebuilds it as a SwitchConfig. readCache returns a value only
 * when the stored fingerprint matches the caller's and the entry is still fresh under isFresh. The
 * TTL is clamped by ttlSeconds, and enabled ad keys are decoded from a JSON string array by
 * parseEnabledKeys. Every read or parse failure yields null or an empty set rather than an
 * exception.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 广告开关本地缓存：从 SharedPreferences 读取上次解析得到的广告开关。
 */
public abstract class AdSwitchCache {
    /**
     * Gson needs this captured generic type to decode "enabled_ad_keys" as List<String> instead of
     * a raw list.
     */
    public static final Type stringListType = new StringListType().type;

    public static final Gson gson = new Gson();

    /**
     * 在缓存里找 requestFingerprint 对应的广告开关, 依次校验 fingerprint 与有效期;
     * 任一不满足或读取出错时返回 null。
     */
    @Nullable
    public static SwitchConfig readCache(Context context, String requestFingerprint, long nowMs) {
        String fp = StringUtil.trimToNull(requestFingerprint);
        SharedPreferences sp;
        try {
            // Falls back to the given context when it has no application context; a null context
            // ends with a null preferences object.
            Context appContext = context != null ? context.getApplicationContext() : null;
            if (appContext == null) appContext = context;
            sp = appContext != null
                    ? appContext.getSharedPreferences("gromore_ad_switch_cache_v2", Context.MODE_PRIVATE)
                    : null;
        } catch (Throwable ignored) {
            sp = null;
        }
        // A blank or null requested fingerprint never matches, so the cache is skipped entirely.
        if (sp == null || fp == null) return null;
        try {
            String cachedFp = StringUtil.trimToNull(sp.getString("request_fingerprint", null));
            if (!fp.equals(cachedFp)) return null;
            long resolvedAt = sp.getLong("resolved_at", 0L);
            // The stored TTL is clamped again, so a stored 900 becomes 300.
            int ttlSeconds = ttlSeconds(sp.getInt("ttl_seconds", 300));
            if (!isFresh(resolvedAt, ttlSeconds, nowMs)) return null;
            boolean adsEnabled = sp.getBoolean("ads_enabled", false);
            // When ads are disabled, the stored key list is ignored and the result carries an
            // empty set.
            Set<String> enabledAdKeys = adsEnabled
                    ? parseEnabledKeys(sp.getString("enabled_ad_keys", null))
                    : Collections.emptySet();
            long serverTime = sp.getLong("server_time", 0L);
            // A stored server time of 0 or less is passed as null.
            return new SwitchConfig(adsEnabled,
                    "cache", 200,
                    "cached ad switch",
                    sp.getString("ad_mode", null),
                    sp.getString("mode", null),
                    sp.getString("mode_label", null),
                    sp.getString("disabled_reason", null),
                    ttlSeconds,
                    serverTime > 0 ? serverTime : null,
                    resolvedAt, enabledAdKeys, cachedFp);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static boolean isFresh(long resolvedAtMs, int ttlSeconds, long nowMs) {
        // A missing resolve time, or a clock earlier than it, counts as stale.
        if (resolvedAtMs <= 0 || nowMs < resolvedAtMs) return false;
        long ttlMs = ttlSeconds(ttlSeconds) * 1000L;
        // Example: resolvedAt 1000 with TTL 300 gives 300000 ms, so now 300999 is fresh and 301000
        // is stale.
        return nowMs - resolvedAtMs < ttlMs;
    }

    /** 缺省或非正数时取 300 秒, 最长 300 秒。 */
    public static int ttlSeconds(@Nullable Integer ttlSeconds) {
        // null, 0 and -5 become 300; 120 stays 120; anything above 300 is capped at 300.
        int ttl = ttlSeconds == null || ttlSeconds <= 0 ? 300 : ttlSeconds;
        return Math.min(ttl, 300);
    }

    public static Set<String> parseEnabledKeys(@Nullable String json) {
        if (StringUtil.trimToNull(json) == null) return Collections.emptySet();
        try {
            List<String> keys = gson.fromJson(json, stringListType);
            // The JSON text "null" decodes to null and yields an empty set.
            if (keys == null || keys.isEmpty()) return Collections.emptySet();
            Set<String> mutable = new LinkedHashSet<>();
            for (String key : keys) {
                // Blank entries are dropped, but kept keys are stored untrimmed; the LinkedHashSet
                // keeps first-seen order and merges duplicates.
                if (StringUtil.trimToNull(key) != null) mutable.add(key);
            }
            return mutable;
        } catch (Throwable ignored) {
            return Collections.emptySet();
        }
    }
}
