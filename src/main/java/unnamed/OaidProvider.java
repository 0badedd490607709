/*
 * Keeps a usable OAID: fetch normalizes a freshly reported value and stores it in the
 * gromore_oaid_cache preferences. An empty value falls back to lookup, which reads the cached copy
 * through DeviceAssetUtils.
 */
package unnamed;

import android.content.Context;

/**
 * OAID 的取值与缓存（gromore_oaid_cache/oaid）：拿到新值时写入缓存，取不到时读缓存。
 */
public final class OaidProvider {
    /**
     * 规整回调给出的 OAID；有值时写入缓存，无值时退回缓存里的值
     */
    public final String fetch(AdRequest config, Context context, String oaid) {
        // A value that normalizes to null goes to lookup with the reason callback_empty.
        String value = TextUtil.normalize(oaid);
        if (value == null) {
            return lookup(config, context, "callback_empty");
        }
        Context app = context != null ? context.getApplicationContext() : null;
        if (app != null) {
            // apply writes in the background, and any failure is swallowed, so the fresh value is
            // still returned.
            try {
                app.getSharedPreferences("gromore_oaid_cache", Context.MODE_PRIVATE).edit().putString("oaid", value).apply();
            } catch (Throwable ignored) {
            }
        }
        return value;
    }

    /**
     * 缓存里的 OAID；reason 只用于调试日志
     */
    public final String lookup(AdRequest config, Context context, String reason) {
        String cached = DeviceAssetUtils.getCachedOaid(context);
        if (AdLog.isEnabled(config)) {
            AdLog.debug("cached OAID lookup reason=" + reason + ", found=" + (cached != null));
        }
        return cached;
    }
}
