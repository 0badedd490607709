/*
 * Sets up one shared AdSdkManager in a static block and wires it into the state holder, an init
 * pipeline (an AdSession holding the state, an SdkInitializer and a FailureHelper) and an
 * ErrorFactory used as the config loader. initSdk refreshes that state and then decides whether to
 * report to the caller at once or post a TrackingTask onto the pipeline. The read helpers
 * (getConfig, isManualHalfMode, isConfigExpired, getRetryDelayMillis) read the switch config while
 * holding the state's monitor. submitFeedback validates input and sends it through RxHelper, and
 * createErrorInfo turns a load stage into a category.
 */
package com.fenrizo.ads.gromore;

import android.content.Context;

import java.util.Iterator;
import java.util.Locale;

import unnamed.AdError;
import unnamed.AdLog;
import unnamed.AdRequest;
import unnamed.AdSdkManager;
import unnamed.AdSession;
import unnamed.AdSwitchCache;
import unnamed.AppIdentity;
import unnamed.ByteCodec;
import unnamed.DeviceIdReader;
import unnamed.ErrorConsumer;
import unnamed.ErrorFactory;
import unnamed.FeedbackInput;
import unnamed.FeedbackListener;
import unnamed.FailureHelper;
import unnamed.InitCallback;
import unnamed.LogUtil;
import unnamed.RunnableAction;
import unnamed.RxHelper;
import unnamed.SdkHolder;
import unnamed.SdkInitializer;
import unnamed.SdkStateAccessor;
import unnamed.SdkStateHolder;
import unnamed.StatusSink;
import unnamed.SwitchConfig;
import unnamed.TextUtil;
import unnamed.TrackingTask;

/**
 * Holds the single AdSdkManager state shared by the state holder, init pipeline and config loader. Readers
 * lock on that state object.
 */
public abstract class GroMoreManager {
    /**
     * Built once during class initialization and passed to every collaborator below, so the
     * accessor, holder, initializer, pipeline and loader all share this instance.
     */
    public static final AdSdkManager sdkState;
    public static final SdkStateHolder stateHolder;
    public static final AdSession initPipeline;
    public static final ErrorFactory configLoader;
    /**
     * initSdk reaches the pipeline only through this gate's target, so the gate must wrap
     * initPipeline for initialization to work.
     */
    public static final RunnableAction initGate;

    static {
        sdkState = new AdSdkManager();
        SdkStateAccessor accessor = new SdkStateAccessor(sdkState);
        stateHolder = new SdkStateHolder(sdkState, accessor, false);
        SdkInitializer initializer = new SdkInitializer(sdkState, accessor);
        AdSession pipeline = new AdSession();
        pipeline.primary = sdkState;
        pipeline.secondary = initializer;
        pipeline.tertiary = new FailureHelper(26);
        initPipeline = pipeline;
        initGate = new RunnableAction(6, initPipeline);
        ErrorFactory loader = new ErrorFactory();
        loader.state = sdkState;
        loader.stateAccessor = new SdkStateAccessor(sdkState);
        loader.eventSink = new StatusSink();
        configLoader = loader;
    }

    /**
     * Reports the result in one of four ways: onError with -2 if the state reports "Ads are
     * disabled.", onError with -1 for any other IllegalStateException, onSuccess on the caller's
     * thread when the SdkHolder check returns true, or a TrackingTask posted to the pipeline in
     * every other case.
     */
    public static void initSdk(InitCallback callback) {
        RunnableAction gate = initGate;
        // The callback is wrapped once so that the error path and the posted task both report
        // through the same object.
        RunnableAction init = new RunnableAction(6, callback);
        AdSession pipeline = (AdSession) gate.target;
        try {
            AdSdkManager state = (AdSdkManager) pipeline.primary;
            synchronized (state) {
                // The refresh runs before the progress flags are read so that the check below sees
                // current values.
                state.refresh();
            }
            AdSdkManager current = (AdSdkManager) pipeline.primary;
            boolean waitForInit;
            synchronized (current) {
                // Waiting is needed only while initialization has started and not yet finished. A
                // state that was never started falls through to the enabled check.
                waitForInit = current.initStarted && !current.initFinished;
            }
            // Initialization still running: report once it finishes.
            if (waitForInit) {
                pipeline.post(new TrackingTask(32, pipeline, init));
                return;
            }
            ((AdSdkManager) pipeline.primary).checkAdsEnabled();
        } catch (IllegalStateException e) {
            // Only an exact match on the message gives -2. A different message or a null message
            // gives -1, and a null message is reported with the not-initialized text as a
            // fallback.
            int code = "Ads are disabled.".equals(e.getMessage()) ? -2 : -1;
            String message = TextUtil.withDefault(e.getMessage(), "GroMore SDK is not initialized.");
            ((InitCallback) init.target).onError(code, message);
            return;
        }
        // When this check returns true, success is reported synchronously and no task is posted.
        if (SdkHolder.sdkInstance.qu()) {
            callback.onSuccess();
            return;
        }
        // When not ready and not in progress, the posted task starts the SDK.
        pipeline.post(new TrackingTask(32, pipeline, init));
    }

    /**
     * Refresh and read happen under one lock, so the returned adConfig is the one that refresh
     * left in place.
     */
    public static AdRequest getConfig() {
        AdSdkManager manager = (AdSdkManager) stateHolder.state;
        AdRequest request;
        synchronized (manager) {
            manager.refresh();
            request = manager.adConfig;
        }
        return request;
    }

    /**
     * Returns false when there is no config or it is disabled, and true for any mode other than
     * MANUAL. In MANUAL mode it is true only if some enabled key starts with "ad_half_". For
     * example, keys ["ad_full_1", "ad_half_2"] give true, and ["ad_full_1"] gives false.
     */
    public static boolean isManualHalfMode() {
        AdSdkManager manager = (AdSdkManager) stateHolder.state;
        synchronized (manager) {
            SwitchConfig config = manager.switchConfig;
            if (config == null || !config.enabled) return false;
            // In manual mode only a listed half-screen slot counts.
            if (!"MANUAL".equals(LogUtil.normalize(config.mode))) return true;
            Iterator iterator = config.enabledKeys.iterator();
            while (iterator.hasNext()) {
                String tag = (String) iterator.next();
                // Null entries in enabledKeys are skipped rather than failing the scan.
                if (tag != null && tag.startsWith("ad_half_")) return true;
            }
            return false;
        }
    }

    public static boolean isConfigExpired() {
        long now = System.currentTimeMillis();
        AdSdkManager manager = (AdSdkManager) stateHolder.state;
        synchronized (manager) {
            SwitchConfig config = manager.switchConfig;
            // A missing config, or one whose source is "default", always counts as expired so that
            // callers load a real one.
            if (config == null || "default".equals(config.source)) {
                return true;
            }
            // This reads the same field under the same lock, so current is the config checked
            // above.
            SwitchConfig current = manager.switchConfig;
            boolean valid = current != null
                    && AdSwitchCache.isFresh(current.resolvedAt, AdSwitchCache.ttlSeconds(current.ttlSeconds), now);
            return !valid;
        }
    }

    /**
     * Returns 300000 ms when the config is missing or default. Otherwise it returns the remaining
     * TTL capped at 300000 ms, or 1000 ms once the TTL has run out. For example, with a TTL of 600
     * s the TTL is 600000 ms: after 550000 ms elapsed it returns 50000, after 120000 ms it returns
     * 300000 (the cap), and after 700000 ms it returns 1000.
     */
    public static long getRetryDelayMillis() {
        AdSdkManager manager = (AdSdkManager) stateHolder.state;
        long now = System.currentTimeMillis();
        synchronized (manager) {
            SwitchConfig config = manager.switchConfig;
            if (config == null || "default".equals(config.source)) {
                return 300000L;
            }
            long ttlMillis = AdSwitchCache.ttlSeconds(manager.switchConfig.ttlSeconds) * 1000L;
            // Elapsed time is clamped at zero, so a clock that moved backwards yields the full TTL
            // rather than more.
            long elapsed = Math.max(0L, now - manager.switchConfig.resolvedAt);
            long remaining = ttlMillis - elapsed;
            if (remaining > 0L) {
                return Math.min(remaining, 300000L);
            }
        }
        return 1000L;
    }

    /**
     * The first failed check produces a FeedbackValidation carrying only an error, which is posted
     * to the listener with code -1. If every check passes, the payload is sent once through
     * RxHelper.
     */
    public static void submitFeedback(Context context, FeedbackInput feedback, FeedbackListener listener) {
        Context applicationContext;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        } else {
            applicationContext = null;
        }
        // A null context and a null application context both fail here, before any identity
        // lookup.
        if (applicationContext == null) {
            FeedbackSubmitter.postFailure(listener, -1, "context == null");
            return;
        }
        AppIdentity identity = AppIdentity.forContext(applicationContext, true);
        AdRequest request = (AdRequest) identity.request;
        String packageName = ByteCodec.trimToNull(identity.packageName);
        FeedbackValidation validation;
        if (packageName == null) {
            validation = FeedbackValidation.failure("packageName is required");
        } else {
            String channel = ByteCodec.trimToNull(identity.channel);
            if (channel == null) {
                validation = FeedbackValidation.failure("channel is required");
            } else {
                // Lowercasing with Locale.US keeps letters such as 'I' from changing under
                // locale-specific case rules.
                String lowerChannel = channel.toLowerCase(Locale.US);
                String content = ByteCodec.trimToNull(feedback.content);
                if (content == null) {
                    validation = FeedbackValidation.failure("feedbackContent is required");
                } else if (content.length() > 500) {
                    validation = FeedbackValidation.failure("feedbackContent must be <= 500 characters");
                } else {
                    // adIssue is optional; only its length is checked when it is present.
                    String adIssue = ByteCodec.trimToNull(feedback.adIssue);
                    if (adIssue != null && adIssue.length() > 500) {
                        validation = FeedbackValidation.failure("adIssue must be <= 500 characters");
                    } else {
                        String contact = ByteCodec.trimToNull(feedback.contact);
                        String deviceId = null;
                        // The SDK-resolved id is tried first. The Android id is read only when the
                        // identity allows device ids. Any Throwable leaves deviceId null, and the
                        // feedback is still sent without it.
                        try {
                            String candidate = ByteCodec.trimToNull(((AdSdkManager) stateHolder.state).resolveDeviceId(request));
                            if (candidate == null) {
                                if (!identity.deviceIdsAllowed) {
                                    candidate = null;
                                } else {
                                    candidate = ByteCodec.trimToNull(new DeviceIdReader(identity).readAndroidId());
                                }
                            }
                            deviceId = ByteCodec.trimToNull(candidate);
                        } catch (Throwable ignored) {
                        }
                        GroMoreFeedbackApi.FeedbackRequest payload = new GroMoreFeedbackApi.FeedbackRequest(packageName, lowerChannel, content, deviceId, contact, adIssue);
                        // A null error paired with a payload marks the validation as passed.
                        validation = new FeedbackValidation(null, payload);
                    }
                }
            }
        }
        GroMoreFeedbackApi.FeedbackRequest body = validation.request;
        String error = validation.error;
        if (error != null) {
            FeedbackSubmitter.postFailure(listener, -1, error);
        } else {
            "Submit feedback. endpoint=".concat(AdLog.describeUrl("https://track.feedback.example/api/client/feedback/submit"));
            AdLog.isEnabled(request);
            AdLog.isEnabled(request);
            // Failed requests are retried under FailureHelper(23). Results go to
            // ActivationFeedbackConsumer and errors go to ErrorConsumer, and both receive the
            // listener.
            RxHelper.subscribe(RxHelper.applySchedulers(FeedbackSubmitter.feedbackApi.submitFeedback("https://track.feedback.example/api/client/feedback/submit", body)
                    .retry(new FailureHelper(23))), new ActivationFeedbackConsumer(1, request, listener), new ErrorConsumer(1, listener));
        }
    }

    /**
     * Load stages 4, 5, 8 and 9 map to 1; 7 and 11 map to 2; 10 maps to 3; all others map to 4.
     */
    public static AdError createErrorInfo(int code, int loadStage, String message) {
        int category;
        AdError info = new AdError(code, loadStage);
        info.message = message;
        switch (loadStage) {
            case 9:
            case 5:
            case 4:
            case 8:
                category = 1;
                break;
            case 7:
            case 11:
                category = 2;
                break;
            case 10:
                category = 3;
                break;
            default:
                // Every other stage falls to category 4, including negative and unlisted values.
                category = 4;
                break;
        }
        info.category = category;
        return info;
    }
}
