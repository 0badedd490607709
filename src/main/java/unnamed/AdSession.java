/*
 * Packs several unrelated roles into one class with three untyped slots, primary, secondary and
 * tertiary, which each constructor fills differently and each method casts to the types it needs,
 * so calling a method on an instance built for another role throws ClassCastException. The size
 * methods read an ExtendedFloatingActionButton from tertiary, an AdLoader from primary and an
 * AdHandler from secondary. start drives the ad SDK with an AdSdkManager and a FailureHelper,
 * using SdkHolder.sdkInstance and SdkConfigStore.config. Other methods fetch tips with a Context,
 * post ad-display tasks on a Handler, and build a report body.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class AdSession implements TaskHandle, TaskHost, SizedView {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public static AdSession instance;

    /**
     * Kind 7 fills the first two slots with empty strings, and any other kind fills them with
     * fresh HashMaps; tertiary is always a new ArrayList.
     */
    public AdSession(final int kind) {
        switch (kind) {
            case 7:
                this.primary = "";
                this.secondary = "";
                this.tertiary = new ArrayList<>();
                return;
            default:
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                this.tertiary = new ArrayList<>();
                return;
        }
    }

    public AdSession(final AdConfig adManager) {
        this.tertiary = new LinkedHashMap();
        this.primary = adManager;
    }

    public AdSession() {
    }

    /**
     * The first argument goes to tertiary and the second to primary, not in slot order.
     */
    public AdSession(final Object tertiary, final Object primary, final Object secondary) {
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Reads the button's stored originalWidth and originalHeight through MemberAccess and turns 0
     * into -2, the WRAP_CONTENT value. For example, width 0 and height 96 give WRAP_CONTENT by 96.
     */
    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        final ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton)this.tertiary;
        final int w = MemberAccess.getInt(extendedFloatingActionButton, ExtendedFloatingActionButton.class, "originalWidth");
        final int a0 = MemberAccess.getInt(extendedFloatingActionButton, ExtendedFloatingActionButton.class, "originalHeight");
        return new ViewGroup.LayoutParams(w == 0 ? -2 : w, a0 != 0 ? a0 : -2);
    }

    /**
     * -1 (MATCH_PARENT) defers to the AdLoader, 0 or -2 uses the measured height of the button in
     * the AdHandler's delegate, and any other value is returned as is, so 96 gives 96.
     */
    @Override
    public int getHeight() {
        final ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton)this.tertiary;
        final int a0 = MemberAccess.getInt(extendedFloatingActionButton, ExtendedFloatingActionButton.class, "originalHeight");
        if (a0 == -1) {
            return ((AdLoader)this.primary).getHeight();
        }
        if (a0 == 0 || a0 == -2) {
            return ((ExtendedFloatingActionButton)((AdHandler)this.secondary).delegate).getMeasuredHeight();
        }
        return a0;
    }

    @Override
    public int getPaddingEnd() {
        return MemberAccess.getInt(this.tertiary, ExtendedFloatingActionButton.class, "extendedPaddingEnd");
    }

    @Override
    public int getPaddingStart() {
        return MemberAccess.getInt(this.tertiary, ExtendedFloatingActionButton.class, "extendedPaddingStart");
    }

    /**
     * Same rule as getHeight, except that the 0 and -2 cases ask the AdHandler for its width.
     */
    @Override
    public int getWidth() {
        final ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton)this.tertiary;
        final int w = MemberAccess.getInt(extendedFloatingActionButton, ExtendedFloatingActionButton.class, "originalWidth");
        if (w == -1) {
            return ((AdLoader)this.primary).getWidth();
        }
        if (w == 0 || w == -2) {
            return ((AdHandler)this.secondary).getWidth();
        }
        return w;
    }

    public AdSession(final boolean b, final Object primary, final Object secondary, final Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Decides what to do under the manager's lock and acts after the lock is released. n is 1 to
     * stop because the callback is queued or a start is pending, 2 to report success at once, and
     * 3 when this caller is first and must call bm.
     */
    public void start(final InitCallback initCallback) {
        final AdSdkManager adSdkManager = (AdSdkManager)this.primary;
        // qu() is evaluated once before the lock is taken, so its result holds for the whole
        // decision.
        final com.byazt.zh.or sdk = SdkHolder.sdkInstance;
        final boolean ready = sdk.qu();
        final FailureHelper failureHelper = (FailureHelper)this.tertiary;
        int n = 0;
        Label_0442: {
            synchronized (adSdkManager) {
                adSdkManager.checkInitialized();
                // Here the callback is only queued; the block ends normally, so n becomes 1 below.
                if (adSdkManager.debugFlag && !adSdkManager.enabled) {
                    if (initCallback != null) {
                        adSdkManager.pendingEvents.add(initCallback);
                    }
                }
                else {
                    adSdkManager.loadConfig(failureHelper);
                    if (ready) {
                        n = 2;
                    }
                    else {
                        if (initCallback != null) {
                            adSdkManager.pendingEvents.add(initCallback);
                        }
                        // The first caller sets hasPendingEvents and goes on with n = 3; later
                        // callers only queue their callbacks. For example, two callers before any
                        // reply give one bm call and two queued callbacks.
                        if (adSdkManager.hasPendingEvents) {
                            n = 1;
                        }
                        else {
                            n = 3;
                            adSdkManager.hasPendingEvents = true;
                        }
                    }
                    break Label_0442;
                }
            }
            n = 1;
        }
        if (n == 1) {
            return;
        }
        if (n != 2) {
            final AdListenerAdapter listenerAdapter = new AdListenerAdapter(5, this);
            final GdtAdAdapter adapter = new GdtAdAdapter(6, listenerAdapter);
            // Without a stored config nothing is started and the message is logged, but
            // hasPendingEvents stays set.
            if (SdkConfigStore.config != null) {
                sdk.bm(AppInfo.getAppId(), SdkConfigStore.config, adapter);
                return;
            }
            FailureHelper.log("TTAdConfig is null, please exec TTAdSdk.init before TTAdSdk.start.");
            return;
        }
        if (initCallback != null) {
            initCallback.onSuccess();
        }
    }

    /**
     * Reports to the InitCallback in the handler's delegate whether checkAdsEnabled passes. An
     * IllegalStateException whose message is exactly "Ads are disabled." gives code -2, and any
     * other message gives -1. Other exception types propagate.
     */
    public static void startAdsSafely(final AdSession adSession, final AdHandler adHandler) {
        final InitCallback loadCallback = (InitCallback)adHandler.delegate;
        try {
            ((AdSdkManager)adSession.primary).checkAdsEnabled();
        }
        catch (final IllegalStateException ex) {
            loadCallback.onError("Ads are disabled.".equals(ex.getMessage()) ? -2 : -1, ByteCodec.orDefault(ex.getMessage(), "Ads are disabled."));
            return;
        }
        loadCallback.onSuccess();
    }

    /**
     * Fetches tips for a query. Network errors are reported and give null; an AmapException is
     * rethrown only after the last attempt.
     */
    public static ArrayList fetchData(final AdSession adSession, final SearchParam searchParam) throws AmapException {
        // A null parameter or an empty keyword skips the request, reports an invalid-parameter
        // message and returns null.
        if (searchParam != null && !TextUtils.isEmpty(searchParam.keyword)) {
            final Context context = (Context)adSession.primary;
            int attempt = 0;
            final TipsRequest request = new TipsRequest(0);
            request.context = context;
            request.requestParam = searchParam;
            // type is also the attempt limit, and at 1 there is exactly one attempt, so a failure
            // never reaches the sleep-and-retry path.
            request.type = 1;
            ArrayList result = null;
            while (attempt < request.type) {
                try {
                    request.setProxy(ProxyUtils.getProxy(request.context));
                    final NetworkResponse response = com.amap.api.navi.core.network.b.a(true, request);
                    result = TipsRequest.parseTipsResponse(response != null ? response.data : null);
                    // Jumping attempt to the limit ends the loop after a successful parse.
                    attempt = request.type;
                }
                catch (final NetworkException ex) {
                    attempt++;
                    final int maxAttempts = request.type;
                    final String detail = ex.detail;
                    if (attempt < maxAttempts) {
                        try {
                            Thread.sleep(1000L);
                            continue;
                        }
                        catch (final InterruptedException interrupted) {
                            if (!"http\u8fde\u63a5\u5931\u8d25 - ConnectionException".equals(ex.getMessage()) && !"socket \u8fde\u63a5\u5f02\u5e38 - SocketException".equals(ex.getMessage()) && !"\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25 - UnknownServiceException".equals(ex.getMessage())) {
                                NetworkErrorReporter.report(detail);
                                return null;
                            }
                            NetworkErrorReporter.report("http\u6216socket\u8fde\u63a5\u5931\u8d25 - ConnectionException");
                            return null;
                        }
                    }
                    // Messages naming ConnectionException, SocketException or
                    // UnknownServiceException, or the listed detail text, are reported under one
                    // shared connection-failure message. Any other failure reports its own detail.
                    if (!"http\u8fde\u63a5\u5931\u8d25 - ConnectionException".equals(ex.getMessage()) && !"socket \u8fde\u63a5\u5f02\u5e38 - SocketException".equals(ex.getMessage()) && !"\u672a\u77e5\u7684\u9519\u8bef".equals(detail) && !"\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25 - UnknownServiceException".equals(ex.getMessage())) {
                        NetworkErrorReporter.report(detail);
                        return null;
                    }
                    NetworkErrorReporter.report("http\u6216socket\u8fde\u63a5\u5931\u8d25 - ConnectionException");
                    return null;
                }
                catch (final AmapException ex) {
                    // Rethrows only the message once the limit is reached, which with a limit of 1
                    // is the first failure.
                    attempt++;
                    if (attempt >= request.type) {
                        throw new AmapException(ex.errorMessage);
                    }
                }
                catch (final Throwable t) {
                    // Any other error is reported generically and yields null instead of
                    // propagating.
                    NetworkErrorReporter.report("\u672a\u77e5\u9519\u8bef");
                    return null;
                }
            }
            return result;
        }
        NetworkErrorReporter.report("\u65e0\u6548\u7684\u53c2\u6570 - IllegalArgumentException");
        return null;
    }

    /**
     * 在主线程执行初始化步骤
     */
    public void post(final Runnable runnable) {
        // A new main-looper Handler is made on each call, and the runnable always runs later, even
        // when called from the main thread.
        new Handler(android.os.Looper.getMainLooper()).post(runnable);
    }

    public boolean hasEntries() {
        final ValueSet set = (ValueSet)this.primary;
        return set != null && !set.isEmpty();
    }

    /**
     * postTask runs a kind-5 TrackingTask after 300 ms, and scheduleTimeout runs a kind-15
     * RunnableAction after 5000 ms, both on the Handler in secondary.
     */
    @Override
    public void postTask() {
        ((Handler)this.secondary).postDelayed(new TrackingTask(5, (AdShowController)this.primary, (TaskRunnable2)this.tertiary), 300L);
    }

    @Override
    public boolean isAlive() {
        return !((AdShowController)this.primary).isDestroyed();
    }

    @Override
    public void scheduleTimeout() {
        ((Handler)this.secondary).postDelayed(new RunnableAction(15, (AdShowController)this.primary), 5000L);
    }

    @Override
    public void destroy3() {
        ((AdShowController)this.primary).destroy();
    }

    /**
     * Runs the TaskRunnable2 at once on the calling thread, unlike postTask.
     */
    @Override
    public void runTask() {
        ((TaskRunnable2)this.tertiary).run();
    }

    /**
     * Builds a JSON object body without its braces, with details inserted raw, so tertiary must
     * already be JSON text. For example, V, P, type 4 and {} give
     * "sdkversion":"V","product":"P","nt":"4","details":{}.
     */
    public byte[] buildReportBody() {
        final Context context = (Context)this.primary;
        final SdkInfo searchRequest = (SdkInfo)this.secondary;
        final String s = (String)this.tertiary;
        final StringBuilder sb = new StringBuilder();
        try {
            sb.append("\"sdkversion\":\"");
            sb.append(searchRequest.getSdkVersion());
            sb.append("\",\"product\":\"");
            sb.append(searchRequest.getProduct());
            sb.append("\",\"nt\":\"");
            int networkType;
            try {
                networkType = DeviceIdUtils.getNetworkType(context);
            }
            catch (Throwable t) {
                t.printStackTrace();
                // A failing lookup is written as -1 so the body is still completed.
                networkType = -1;
            }
            sb.append(networkType);
            sb.append("\",\"details\":");
            sb.append(s);
        }
        catch (Throwable t2) {
            // On any other failure the text appended so far is still encoded and returned.
            t2.printStackTrace();
        }
        return EncodingUtils.stringToBytes(sb.toString());
    }
}
