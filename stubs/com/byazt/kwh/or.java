package com.byazt.kwh;

import android.app.Activity;

import com.ads.mediation.MediationBaseManager;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.kwh.or}，只含本项目调用的成员；不联网，不出广告。
 * 全屏视频广告对象；替身从不填充，故没有实现类。
 */
public interface or {
    void setFullScreenVideoAdInteractionListener(Object listener);

    void showFullScreenVideoAd(Activity activity);

    MediationBaseManager getMediationManager();
}
