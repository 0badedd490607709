package com.amap.api.navi.view.statusbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code TimeChangeBroadcastReceiver}，只含本项目代码调用的成员。
 * 系统时间每分钟、改时间或改时区时通知登记的回调；有回调时才注册广播。
 */
public class TimeChangeBroadcastReceiver extends BroadcastReceiver {
    private static TimeChangeBroadcastReceiver instance;
    private final List<OnTimeChangeCallBack> callbacks = new ArrayList<>();
    private boolean registered;

    /** 时间变化的回调。 */
    public interface OnTimeChangeCallBack {
        void onUpdate();
    }

    public static synchronized TimeChangeBroadcastReceiver getInstance() {
        if (instance == null) {
            instance = new TimeChangeBroadcastReceiver();
        }
        return instance;
    }

    public synchronized void addOnTimeChangeCallBack(Context context, OnTimeChangeCallBack callback) {
        if (callback == null || callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            context.getApplicationContext().registerReceiver(this, filter);
            registered = true;
        }
    }

    public synchronized void removeOnTimeChangeCallBack(Context context, OnTimeChangeCallBack callback) {
        callbacks.remove(callback);
        if (callbacks.isEmpty() && registered) {
            context.getApplicationContext().unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<OnTimeChangeCallBack> copy;
        synchronized (this) {
            copy = new ArrayList<>(callbacks);
        }
        for (OnTimeChangeCallBack callback : copy) {
            callback.onUpdate();
        }
    }
}
