/*
 * Requests an OAID from the Umeng SDK after logging the activation, wrapping the caller's callback
 * in a ListenerAdapter of kind 16.
 */
package unnamed;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * 通过友盟统计 SDK 异步获取 OAID。
 */
public final class OaidSdk {
    public static final OaidSdk instance = new OaidSdk();

    /**
     * 请求 OAID，结果交给 callback（可能在其他线程）
     */
    public static void requestOaid(Context context, AdRequest request, OaidCallback callback) {
        ActivationLog.log(request);
        UMConfigure.getOaid(context, new ListenerAdapter(16, callback));
    }
}
