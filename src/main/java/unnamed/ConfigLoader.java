package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 充电信号：接上或拔下电源时通知广告开关监听（对应请求里的 chargingFull）。读写状态时对 lock 加锁。
 */
public final class ConfigLoader {
    public static final ConfigLoader DEFAULT = new ConfigLoader();

    public final Object lock = new Object();
    public Context context;
    public boolean loaded;

    /**
     * 只在第一次调用时登记广播；listener 为监听器给出的回调，这里不用
     */
    public final void load(Application application, Object listener) {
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
    }

    public final void handleIntent(Intent intent) {
        if (intent != null) {
            AdSwitchSignalMonitor.INSTANCE.postSignal("charging");
        }
    }
}
