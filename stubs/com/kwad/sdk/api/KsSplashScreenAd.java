package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * 替身（stand-in）：代替快手（Kuaishou）广告 SDK的 {@code com.kwad.sdk.api.KsSplashScreenAd}，只含本项目调用的成员；不联网，不出广告。
 */
public interface KsSplashScreenAd extends BaseKSAd {
    View getView(Context context, Object listener);
}
