/*
 * Runs at most one ad switch fetch at a time. While a fetch is in progress, a new signal only
 * overwrites pending, so of several signals only the last is kept. deliver clears fetching and,
 * when pending is set, posts a TaskRunnable to the handler or runs it inline. Signals that arrive
 * before prepare are dropped. State is read and written under lock, while the fetch itself starts
 * outside the lock.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.fenrizo.ads.gromore.AdSwitchManager;
import com.fenrizo.ads.gromore.GroMoreManager;

/**
 * 广告开关信号的处理：每个信号拉取一次广告开关；拉取进行中再来的信号只保留最新一个，结束后补拉一次。
 * 读写状态时对 lock 加锁。
 */
public final class PrimaryProvider {
    public static final PrimaryProvider DEFAULT = new PrimaryProvider();

    public final Object lock = new Object();
    public Handler handler;
    public DeviceSnapshot snapshot;
    public String pending;
    public Context context;
    public AdRequest request;
    public boolean fetching;

    /**
     * 记下应用与配置，之后的通知投递到监听线程
     */
    public final void prepare(Application application, AdRequest request) {
        synchronized (lock) {
            this.context = application;
            this.request = request;
            this.handler = AdSwitchSignalMonitor.INSTANCE.handler;
        }
    }

    /**
     * 处理一个信号（如 "privacyRead"、"network"、"screenshot"）；尚未 prepare 时忽略
     */
    public final void dispatch(String signal) {
        Context ctx;
        AdRequest config;
        synchronized (lock) {
            if (context == null) {
                return;
            }
            if (fetching) {
                pending = signal;
                return;
            }
            // fetching is set inside the lock, so a dispatch racing in sees it and stores its
            // signal as pending instead of starting a second fetch.
            fetching = true;
            ctx = context;
            config = request;
        }
        RewardVideoCallback urls = new RewardVideoCallback(AppIdentity.forRequest(ctx, config, false));
        urls.uiCallback = new UiCallback(0, GroMoreManager.initPipeline);
        try {
            AdSwitchManager.fetchAsync(ctx, new SwitchParams(), urls, new AdCallbackHolder(this, signal));
        } catch (Throwable e) {
            deliver(signal);
        }
    }

    /**
     * 一次拉取结束；期间有新信号时再处理一次
     */
    public final void deliver(String signal) {
        Handler target;
        boolean next;
        synchronized (lock) {
            fetching = false;
            next = pending != null;
            target = handler;
        }
        if (next) {
            Runnable task = new TaskRunnable(1, this);
            // post returns false when the handler's looper is exiting, and the task then runs on
            // the calling thread.
            if (target == null || !target.post(task)) {
                task.run();
            }
        }
    }

    public static String resolve(String pending) {
        return pending != null ? pending : "unknown";
    }
}
