package com.byazt.a;

import android.content.Context;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.a.Downloader}，只含本项目调用的成员；不联网，不出广告。
 * 应用下载器。
 */
public final class Downloader {
    private static Downloader instance;

    private Downloader() {
    }

    public static synchronized Downloader getInstance(Context context) {
        if (instance == null) {
            instance = new Downloader();
        }
        return instance;
    }

    /** 续传下载：替身不下载任何东西。 */
    public void resume(int id) {
    }
}
