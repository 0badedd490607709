package com.baidu.oauth.sdkbqt.view;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

/**
 * 替身（stand-in）：代替百度 SDK 的落地页/授权内部类的 {@code com.baidu.oauth.sdkbqt.view.WebViewActivity}，只含本项目调用的成员；不联网，不出广告。
 * 授权网页界面；无人启动它。
 */
public class WebViewActivity extends Activity {
    /** 页面的 WebView。 */
    public PageView c;

    /** 页面 WebView：f() 重新加载当前页。 */
    public static class PageView extends WebView {
        public PageView(Context context) {
            super(context);
        }

        public void f() {
            reload();
        }
    }
}
