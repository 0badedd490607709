package com.autonavi.aps.amapapi.utils;

import android.content.Context;
import android.util.Log;

import java.security.MessageDigest;

/**
 * AMap 替身（stand-in）：代替高德定位 SDK 内部类（com.autonavi.aps.amapapi）中的工具类 {@code b}，只含本项目代码调用的成员。
 */
public final class b {
    private b() {
    }

    /** 记下一个异常（类名、方法名）。 */
    public static void a(Throwable error, String className, String method) {
        Log.w("AMapStandIn", className + "." + method, error);
    }

    /** 本应用的服务校验码：包名的 MD5（十六进制）。 */
    public static String b(Context context) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(context.getPackageName().getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : digest) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
