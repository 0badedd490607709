package com.byazt.es;

import android.content.Context;
import android.webkit.WebView;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.es.BizWebView}，只含本项目调用的成员；不联网，不出广告。
 * 落地页的 WebView。
 */
public class BizWebView extends WebView {
    public BizWebView(Context context) {
        super(context);
    }
}
