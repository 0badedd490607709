package com.umeng.commonsdk.listener;

/**
 * 替身（stand-in）：代替友盟（Umeng）统计 SDK的 {@code com.umeng.commonsdk.listener.OnGetOaidListener}，只含本项目调用的成员；不联网，不出广告。
 */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
