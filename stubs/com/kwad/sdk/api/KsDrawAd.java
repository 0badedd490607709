package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * 替身（stand-in）：代替快手（Kuaishou）广告 SDK的 {@code com.kwad.sdk.api.KsDrawAd}，只含本项目调用的成员；不联网，不出广告。
 */
public interface KsDrawAd extends BaseKSAd {
    int getInteractionType();

    int getECPM();

    View getDrawView(Context context);

    void setAdInteractionListener(Object listener);
}
