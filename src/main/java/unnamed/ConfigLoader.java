/*
 * DEFAULT is the shared instance. load registers a power receiver on its first call and schedules
 * a fetch ten minutes ahead. fetch blocks for at most about 15 seconds waiting for the switch
 * answer. schedule, retry and onFetchFailed all repost the one task on AdSwitchSignalMonitor's
 * handler, so at most one fetch is pending. lock guards context, loaded, lastFetchTime and
 * attempt.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.fenrizo.ads.gromore.AdSwitchManager;
import com.fenrizo.ads.gromore.GroMoreManager;

/**
 * 充电信号：接上或拔下电源时通知广告开关监听（对应请求里的 chargingFull）；并定时（TaskRunnable kind 0）
 * 重拉广告开关配置。读写状态时对 lock 加锁。
 */
public final class ConfigLoader {
    public static final ConfigLoader DEFAULT = new ConfigLoader();

    public final Object lock = new Object();
    public Context context;
    public boolean loaded;
    /** 上次拉到的配置的生效时间（毫秒），0 表示还没有 */
    public long lastFetchTime;
    /** 连续重试的次数，决定重试间隔 */
    public int attempt;
    public final TaskRunnable task = new TaskRunnable(0, this);

    /**
     * 只在第一次调用时登记广播；listener 为监听器给出的回调，这里不用
     */
    public final void load(Application application, Object listener) {
        // context is replaced on every call, but only the first call gets past loaded.
        // Registration runs outside the lock, after the flag is set.
        synchronized (lock) {
            context = application;
            if (loaded) {
                return;
            }
            loaded = true;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        application.registerReceiver(new IntentForwardReceiver(this), filter);
        // Passing the current time gives a delay of 600000 ms, so the first fetch comes ten
        // minutes after load.
        schedule(System.currentTimeMillis());
    }

    /**
     * 同步拉取一次广告开关（最多等 15 秒）；拉取后生效的不是 "default" 配置即为成功，并记下其生效时间
     */
    public final LoadResult fetch(Context context, SwitchParams params) throws InterruptedException {
        LoadResult result = new LoadResult();
        // A null context returns a fresh LoadResult without any request.
        if (context == null) {
            return result;
        }
        PrimaryProvider provider = AdSwitchSignalMonitor.INSTANCE.primaryProvider;
        AdRequest request;
        // The request is read under the provider's lock, and only that snapshot is used.
        synchronized (provider.lock) {
            request = provider.request;
        }
        RewardVideoCallback urls = new RewardVideoCallback(AppIdentity.forRequest(context, request, false));
        urls.uiCallback = new UiCallback(0, GroMoreManager.initPipeline);
        // 回包时 deliver 清掉 fetching（该实例没有 handler，在回包线程上直接调用）
        PrimaryProvider done = new PrimaryProvider();
        done.fetching = true;
        AdSwitchManager.fetchAdSwitch(context, params != null ? params : new SwitchParams(), urls, new AdCallbackHolder(done, "config"));
        boolean answered = false;
        // 150 checks with 100 ms sleeps give about 15 seconds. Each check reads done.fetching
        // under done.lock.
        for (int i = 0; i < 150 && !answered; i++) {
            synchronized (done.lock) {
                answered = !done.fetching;
            }
            if (!answered) {
                // An interrupt during the sleep propagates as InterruptedException, and no result
                // is returned.
                Thread.sleep(100L);
            }
        }
        AdSdkManager manager = GroMoreManager.sdkState;
        synchronized (manager) {
            SwitchConfig config = manager.switchConfig;
            // Success needs an answer in time, a config, and a source other than "default";
            // "default".equals also handles a null source. Here lock is taken inside the sdkState
            // monitor.
            result.success = answered && config != null && !"default".equals(config.source);
            if (result.success) {
                synchronized (lock) {
                    lastFetchTime = config.resolvedAt;
                }
            }
        }
        return result;
    }

    /**
     * 从 from 起十分钟后再拉一次，并清零重试次数
     */
    public final void schedule(long from) {
        synchronized (lock) {
            attempt = 0;
        }
        // The delay counts from from, not from now. If from was two minutes ago, the delay is
        // 480000 ms; if it was more than ten minutes ago, the delay is 0.
        post(Math.max(0L, from + 600000L - System.currentTimeMillis()));
    }

    /**
     * 第 attempt 次重试，间隔 attempt 分钟，最多十分钟
     */
    public final void retry(int attempt) {
        synchronized (lock) {
            this.attempt = attempt;
        }
        // Attempt 3 waits 180000 ms; attempt 10 and above wait the 600000 ms cap.
        post(Math.min(attempt * 60000L, 600000L));
    }

    public final void onFetchFailed() {
        int next;
        synchronized (lock) {
            // The attempt is read here and written again in retry, each under its own hold of the
            // lock.
            next = attempt + 1;
        }
        retry(next);
    }

    /**
     * 投递到广告开关监听线程；监听尚未启动时不投递
     */
    private void post(long delayMillis) {
        Handler handler;
        synchronized (AdSwitchSignalMonitor.INSTANCE.lock) {
            handler = AdSwitchSignalMonitor.INSTANCE.handler;
        }
        // With no handler the delay is dropped, though attempt has already been updated.
        if (handler != null) {
            // Removing before posting replaces any pending run of task, so repeated calls do not
            // stack fetches.
            handler.removeCallbacks(task);
            handler.postDelayed(task, delayMillis);
        }
    }

    public final void handleIntent(Intent intent) {
        // Any non-null intent sends the same "charging" signal, whether the power was connected or
        // disconnected.
        if (intent != null) {
            AdSwitchSignalMonitor.INSTANCE.postSignal("charging");
        }
    }
}
