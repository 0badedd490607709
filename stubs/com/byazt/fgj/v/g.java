package com.byazt.fgj.v;

import com.byazt.fgj.xx.hk;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.fgj.v.g}，只含本项目调用的成员；不联网，不出广告。
 * 奖励校验的回调。
 */
public interface g {
    void bm(hk response);

    void bm(int errorCode, String errorMessage);
}
