/*
 * Shows a policy page in a WebView and reports, at most once per activity instance, that the
 * privacy policy has been read. start() launches the activity with a title and the privacy URL as
 * extras, and onCreate loads that URL. The touch-release listener and the scroll listener both set
 * scrolledToEnd once the WebView cannot scroll further down, then call reportPrivacyReadIfDone.
 * That method marks privacy as read and, if the SDK state reports initialized, starts
 * AdSwitchSignalMonitor and posts a "privacyRead" signal. onDestroy nulls webView, which later
 * report calls treat as a reason to stop.
 */
package com.fenrizo.project.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.njxh.gjdt.R;
import com.fenrizo.ads.gromore.GroMoreManager;

import unnamed.AdGlobalConfig;
import unnamed.AdLoadCoordinator;
import unnamed.AdRequest;
import unnamed.AdSdkManager;
import unnamed.AdSwitchSignalMonitor;
import unnamed.AdUtils2;
import unnamed.BaseActivity;

public class AgreementActivity extends BaseActivity {

    public static final int pageMode = 0;
    /**
     * Only a page whose pageUrl equals this exact string can trigger the read report, because
     * reportPrivacyReadIfDone compares the two with equals.
     */
    private static final String KEY_PAGE_URL = "https://www.app-policy.example/commonPolicy.html?keyName=privacy_policy&system=android&channel=test&productName=%E4%B9%98%E8%BD%A6%E7%A0%81&packageName=3&type=privacy_policy/android/test/%E4%B9%98%E8%BD%A6%E7%A0%81/3";
    /** 用户协议页地址，与隐私政策页同一主机 */
    public static final String USER_AGREEMENT_URL = "https://www.app-policy.example/commonPolicy.html?keyName=user_agreement&system=android&channel=test&productName=%E4%B9%98%E8%BD%A6%E7%A0%81&packageName=3&type=user_agreement/android/test/%E4%B9%98%E8%BD%A6%E7%A0%81/3";
    public WebView webView;
    public String pageUrl;
    /**
     * readReported blocks repeat reports; scrolledToEnd latches true and nothing here resets it.
     */
    public boolean readReported;
    public boolean scrolledToEnd;

    public static void start(Context context) {

        String sTitle = context.getString(R.string.agreement_privacy_title);
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("extra_page_title", sTitle);
        intent.putExtra("extra_page_url", KEY_PAGE_URL);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        applyWindowInsets(findViewById(R.id.ll_agreement_top), true, true,
                true, false);
        applyWindowInsets(findViewById(R.id.agreementRoot), true, false,
                true, true);
        setupTitleBar(R.id.ll_agreement_top, getIntent().getStringExtra("extra_page_title"), v -> finish());

        webView = findViewById(R.id.wv_agreement);
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(false);
        ws.setBuiltInZoomControls(false);
        ws.setDisplayZoomControls(false);
        ws.setSupportZoom(true);
        ws.setTextZoom(100);
        ws.setDefaultTextEncodingName("utf-8");
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Checking on touch release catches end positions reached without a later scroll callback,
        // such as a page too short to scroll. Returning false lets the WebView still handle the
        // touch.
        webView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v instanceof WebView) {
                    WebView sv = (WebView) v;
                    if (!scrolledToEnd && !sv.canScrollVertically(1)) {
                        scrolledToEnd = true;
                        reportPrivacyReadIfDone();
                    }
                }
            }
            return false;
        });
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!scrolledToEnd && !webView.canScrollVertically(1)) {
                    scrolledToEnd = true;
                    reportPrivacyReadIfDone();
                }
            }
        });
        // Every link opens inside this same WebView, and returning true marks the navigation as
        // handled; pageUrl keeps the first URL, so the report is tied to the page first loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                v.loadUrl(url);
                return true;
            }
        });
        pageUrl = getIntent().getStringExtra("extra_page_url");
        // A missing or whitespace-only extra, such as "   ", falls back to the privacy URL.
        if (pageUrl == null || pageUrl.trim().isEmpty()) {
            pageUrl = KEY_PAGE_URL;
        }
        webView.loadUrl(pageUrl);
    }

    /**
     * 隐私政策页面已滚到底部时，标记已阅读并上报一次
     */
    public final void reportPrivacyReadIfDone() {
        if (readReported) return;

        WebView wv = webView;
        if (wv == null) return;

        // The checks run cheapest first; any one failing returns without reporting and leaves
        // readReported false, so a later call can retry.
        if (!scrolledToEnd) return;

        if (!KEY_PAGE_URL.equals(pageUrl)) return;

        // Scroll position is checked again at report time because the latched flag may be stale if
        // the page content has grown since.
        if (wv.canScrollVertically(1)) return;

        // The flag is set before the SDK work, so an exception below cannot lead to a second
        // report.
        readReported = true;
        AdLoadCoordinator loader = AdGlobalConfig.loader;
        try {
            AdSdkManager sdk = GroMoreManager.sdkState;
            Context ctx;
            // If the application context cannot be obtained, privacy read is still recorded with
            // null and nothing else runs.
            try {
                ctx = getApplicationContext();
            } catch (Throwable ignore) {
                AdUtils2.setPrivacyRead(null);
                return;
            }
            try {
                AdUtils2.setPrivacyRead(ctx);

                AdSdkManager sdkState = sdk;
                Context c = null;
                boolean isInit;

                // The initialized flag is read while holding the SDK state object's own lock.
                synchronized (sdkState) {
                    isInit = sdkState.initialized;
                }
                // When the SDK is not initialized, privacy read has already been recorded above
                // and no signal is posted.
                if (!isInit) return;

                c = sdkState.getContext();
                // Falls back to the application context when the SDK has no context of its own.
                if (c == null) c = ctx;
                if (c == null) return;

                AdRequest cfg = sdkState.getAdConfig();

                AdSwitchSignalMonitor mgr = AdSwitchSignalMonitor.INSTANCE;

                mgr.start2(c, cfg);

                ctx = c;
            } catch (Throwable ignoree) {
                AdUtils2.setPrivacyRead(ctx);
                return;
            }

            // ctx now holds the SDK's context, so privacy read is recorded a second time with that
            // context before the signal is posted.
            AdUtils2.setPrivacyRead(ctx);

            AdSwitchSignalMonitor.INSTANCE.postSignal("privacyRead");
        } catch (Throwable ignore) {
            // ignore
        }
    }

    @Override
    public final void onDestroy() {
        // Loading is stopped and the client detached before destroy; nulling the field makes
        // reportPrivacyReadIfDone return early afterwards.
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
