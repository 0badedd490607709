package com.baidu.oauth.sdkbqt.auth;

/**
 * 替身（stand-in）：代替百度 SDK 的落地页/授权内部类的 {@code com.baidu.oauth.sdkbqt.auth.i}，只含本项目调用的成员；不联网，不出广告。
 * 授权流程对象。
 */
public class i {
    /** 授权超时的处理：替身没有授权流程，无事可做。 */
    public static void d(i auth) {
    }
}
