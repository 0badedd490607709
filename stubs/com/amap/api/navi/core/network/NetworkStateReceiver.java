package com.amap.api.navi.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）网络层中的 {@code NetworkStateReceiver}，只含本项目代码调用的成员。
 * 收到网络变化广播时记下当前是否联网。
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    public boolean connected = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        connected = info != null && info.isConnected();
    }
}
