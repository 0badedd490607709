package com.amap.api.navi.core.network;

import android.content.Context;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）网络层中的统计上报任务 {@code h}，只含本项目代码调用的成员。
 * 替身不上报（服务器够不着）：运行时只记下运行次数。
 */
public class h implements Runnable {
    private final Context context;
    private final int interval;
    private final Object listener;
    public int runs;

    public h(Context context, int interval, Object listener) {
        this.context = context;
        this.interval = interval;
        this.listener = listener;
    }

    @Override
    public void run() {
        runs++;
    }
}
