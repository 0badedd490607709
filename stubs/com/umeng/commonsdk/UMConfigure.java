package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * 替身（stand-in）：代替友盟（Umeng）统计 SDK 的 {@code com.umeng.commonsdk.UMConfigure}，只含本项目调用的成员；不联网。
 * OAID 由手机厂商的系统服务提供，这里没有这类服务：在后台线程回调 null，表示取不到。
 */
public final class UMConfigure {
    private UMConfigure() {
    }

    public static void getOaid(Context context, final OnGetOaidListener listener) {
        if (listener == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onGetOaid(null);
            }
        }, "UMConfigure-OAID").start();
    }
}
