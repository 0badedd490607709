package com.autonavi.aps.amapapi.utils;

/**
 * AMap 替身（stand-in）：代替高德定位 SDK 内部类（com.autonavi.aps.amapapi）中的统计类 {@code h}，只含本项目代码调用的成员。
 * 替身不上报：只记下最近一次事件码。
 */
public final class h {
    public static int lastCode;
    public static String lastTag;

    private h() {
    }

    public static void a(String tag, int code) {
        lastTag = tag;
        lastCode = code;
    }
}
