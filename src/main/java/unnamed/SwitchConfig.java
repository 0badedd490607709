/*
 * Holds one resolved ad switch result as public final fields. The constructor only stores the
 * values, swapping a null key set for an empty one. copy builds a new instance whose key set is a
 * fresh LinkedHashSet, so changing the copy's keys leaves the source object untouched.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 一次解析得到的广告开关：是否开启、来源（network / cache / default）、返回码与说明、模式、
 * 有效期、解析时间、允许的广告位 key，以及请求指纹（缓存键）。
 */
public final class SwitchConfig {
    public final boolean enabled;
    public final String source;
    public final int code;
    public final String message;
    public final String adMode;
    public final String mode;
    public final String modeLabel;
    public final String disabledReason;
    public final Integer ttlSeconds;
    public final Long serverTime;
    public final long resolvedAt;
    public final Set<String> enabledKeys;
    public final String fingerprint;

    public SwitchConfig(boolean enabled, String source, int code, String message, String adMode, String mode,
                        String modeLabel, String disabledReason, Integer ttlSeconds, Long serverTime,
                        long resolvedAt, Set<String> enabledKeys, String fingerprint) {
        this.enabled = enabled;
        this.source = source;
        this.code = code;
        this.message = message;
        this.adMode = adMode;
        this.mode = mode;
        this.modeLabel = modeLabel;
        this.disabledReason = disabledReason;
        this.ttlSeconds = ttlSeconds;
        this.serverTime = serverTime;
        this.resolvedAt = resolvedAt;
        // A null key set becomes the shared immutable empty set, so enabledKeys is never null. A
        // non-null set is stored exactly as passed, without copying.
        this.enabledKeys = enabledKeys == null ? Collections.<String>emptySet() : enabledKeys;
        this.fingerprint = fingerprint;
    }

    /**
     * 复制一份，key 集合也复制，缓存里的对象不会被改动
     */
    public final SwitchConfig copy() {
        // Every other field is passed through as is; only enabledKeys is copied, and the
        // LinkedHashSet keeps its iteration order.
        return new SwitchConfig(enabled, source, code, message, adMode, mode, modeLabel, disabledReason, ttlSeconds,
                serverTime, resolvedAt, new LinkedHashSet<>(enabledKeys), fingerprint);
    }
}
