/*
 * Runnable that carries the arguments for one ad-switch fetch. When run on its worker thread, it
 * passes context, params, config and callback straight to AdSwitchManager.fetchAdSwitch.
 */
package unnamed;

import android.content.Context;

import com.fenrizo.ads.gromore.AdSwitchManager;

/**
 * 在后台线程拉取广告开关（kind 1：首次拉取时等待 OAID 的线程）。
 */
public final class FetchRunnable implements Runnable {
    public final Context context;
    public final SwitchParams params;
    public final RewardVideoCallback config;
    public final AdCallbackHolder callback;
    public final int kind;

    public FetchRunnable(Context context, SwitchParams params, RewardVideoCallback config, AdCallbackHolder callback, int kind) {
        this.context = context;
        this.params = params;
        this.config = config;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Runs synchronously on whatever thread executes this runnable.
        AdSwitchManager.fetchAdSwitch(context, params, config, callback);
    }
}
