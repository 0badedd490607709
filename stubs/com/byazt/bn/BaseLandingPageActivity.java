package com.byazt.bn;

import android.app.Activity;

import com.byazt.es.BizWebView;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.bn.BaseLandingPageActivity}，只含本项目调用的成员；不联网，不出广告。
 * 落地页界面；替身不出广告，无人启动它。
 */
public class BaseLandingPageActivity extends Activity {
    /** 落地页的 WebView。 */
    public BizWebView np;
    /** 落地页地址。 */
    public String or_2;
}
