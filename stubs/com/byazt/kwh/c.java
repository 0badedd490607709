package com.byazt.kwh;

import android.app.Activity;
import android.view.View;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.kwh.c}，只含本项目调用的成员；不联网，不出广告。
 * 模板横幅广告对象；替身从不填充，故没有实现类。
 */
public interface c {
    void setExpressInteractionListener(Object listener);

    void setDislikeCallback(Activity activity, Object callback);

    View getExpressAdView();

    void destroy();
}
