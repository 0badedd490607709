package com.fenrizo.ads.gromore;

import android.content.Context;

import java.util.Iterator;
import java.util.Locale;

import unnamed.AdConfig;
import unnamed.AdError;
import unnamed.AdLog;
import unnamed.AdRequest;
import unnamed.AppIdentity;
import unnamed.ByteCodec;
import unnamed.CallbackAction;
import unnamed.CaseUtil;
import unnamed.ConfigTiming;
import unnamed.DeviceIdUtil;
import unnamed.DispatchAction;
import unnamed.EnumOrdinals;
import unnamed.ErrorConsumer;
import unnamed.ErrorFactory;
import unnamed.FeedbackInput;
import unnamed.FeedbackListener;
import unnamed.IndexedRule;
import unnamed.InitCallback;
import unnamed.InitPipeline;
import unnamed.InitTask;
import unnamed.RxHelper;
import unnamed.SdkState;
import unnamed.SdkStateAccessor;
import unnamed.SdkStateHolder;
import unnamed.SdkStatus;
import unnamed.TextUtil;

/**
 * Holds the single SdkState shared by the state holder, init pipeline and config loader. Readers
 * lock on that state object.
 */
public abstract class GroMoreManager {
    public static final SdkState sdkState;
    public static final SdkStateHolder stateHolder;
    public static final InitPipeline initPipeline;
    public static final ErrorFactory configLoader;
    public static final DispatchAction initGate;

    static {
        sdkState = new SdkState();
        SdkStateAccessor accessor = new SdkStateAccessor(sdkState);
        stateHolder = new SdkStateHolder(sdkState, accessor, false);
        SdkInitializer initializer = new SdkInitializer(sdkState, accessor);
        InitPipeline pipeline = new InitPipeline();
        pipeline.primary = sdkState;
        pipeline.secondary = initializer;
        pipeline.tertiary = new IndexedRule(26);
        initPipeline = pipeline;
        initGate = new DispatchAction(6, initPipeline);
        ErrorFactory loader = new ErrorFactory();
        loader.state = sdkState;
        loader.stateAccessor = new SdkStateAccessor(sdkState);
        configLoader = loader;
    }

    /**
     * Reports the outcome either immediately or through a task posted to the pipeline.
     */
    public static void initSdk(InitCallback callback) {
        DispatchAction gate = initGate;
        CallbackAction init = new CallbackAction(6, callback);
        InitPipeline pipeline = (InitPipeline) gate.target;
        try {
            SdkState state = (SdkState) pipeline.primary;
            synchronized (state) {
                state.refresh();
            }
            SdkState current = (SdkState) pipeline.primary;
            boolean waitForInit;
            synchronized (current) {
                waitForInit = current.initStarted && !current.initFinished;
            }
            // Initialization still running: report once it finishes.
            if (waitForInit) {
                pipeline.post(new InitTask(pipeline, init, 0));
                return;
            }
            ((SdkState) pipeline.primary).checkReady();
        } catch (IllegalStateException e) {
            // The error code depends on the exact message text: "Ads are disabled." gives -2, and
            // any other IllegalStateException gives -1.
            int code = "Ads are disabled.".equals(e.getMessage()) ? -2 : -1;
            String message = TextUtil.withDefault(e.getMessage(), "GroMore SDK is not initialized.");
            ((InitCallback) init.target).onError(code, message);
            return;
        }
        // If the SDK is already ready, success is reported synchronously on the caller's thread.
        if (SdkStatus.INSTANCE.isReady()) {
            callback.onSuccess();
            return;
        }
        // When not ready and not in progress, the task is posted with 1 rather than the 0 used
        // while init is running.
        pipeline.post(new InitTask(pipeline, init, 1));
    }

    /**
     * Refresh and read happen under one lock, so the returned request matches the refreshed state.
     */
    public static AdRequest getConfig() {
        SdkState manager = (SdkState) stateHolder.state;
        AdRequest request;
        synchronized (manager) {
            manager.refresh();
            request = manager.request;
        }
        return request;
    }

    /**
     * A missing or disabled config is never half mode.
     */
    public static boolean isManualHalfMode() {
        SdkState manager = (SdkState) stateHolder.state;
        synchronized (manager) {
            AdConfig config = manager.config;
            if (config == null || !config.enabled) return false;
            // In manual mode only a listed half-screen slot counts.
            if (!"MANUAL".equals(CaseUtil.upper(config.mode))) return true;
            Iterator iterator = config.tags.iterator();
            while (iterator.hasNext()) {
                String tag = (String) iterator.next();
                if (tag != null && tag.startsWith("ad_half_")) return true;
            }
            return false;
        }
    }

    /**
     * A missing config, or one whose source is "default", always counts as expired.
     */
    public static boolean isConfigExpired() {
        long now = System.currentTimeMillis();
        SdkState manager = (SdkState) stateHolder.state;
        synchronized (manager) {
            AdConfig config = manager.config;
            if (config == null || "default".equals(config.source)) {
                return true;
            }
            AdConfig current = manager.config;
            boolean valid = current != null
                    && ConfigTiming.isValid(current.fetchedAt, ConfigTiming.toSeconds(current.ttl), now);
            return !valid;
        }
    }

    /**
     * The result always lies between 1000 and 300000 ms. For example, with a ttl of 600 s fetched
     * 120 s ago, 480000 remaining is capped to 300000; fetched 590 s ago, it returns 10000.
     */
    public static long getRetryDelayMillis() {
        SdkState manager = (SdkState) stateHolder.state;
        long now = System.currentTimeMillis();
        synchronized (manager) {
            AdConfig config = manager.config;
            if (config == null || "default".equals(config.source)) {
                return 300000L;
            }
            long ttlMillis = ConfigTiming.toSeconds(manager.config.ttl) * 1000L;
            // Clamped to zero so a fetchedAt in the future cannot stretch the remaining time
            // beyond the ttl.
            long elapsed = Math.max(0L, now - manager.config.fetchedAt);
            long remaining = ttlMillis - elapsed;
            if (remaining > 0L) {
                return Math.min(remaining, 300000L);
            }
        }
        // Reached only once the ttl has fully elapsed.
        return 1000L;
    }

    /**
     * Validates before any network call, and every failure reaches the listener with code -1.
     * Checks run in order (packageName, channel, content, adIssue), and the first failure wins.
     */
    public static void submitFeedback(Context context, FeedbackInput feedback, FeedbackListener listener) {
        Context applicationContext;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        } else {
            applicationContext = null;
        }
        if (applicationContext == null) {
            FeedbackSubmitter.notifyError(listener, -1, "context == null");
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
                // Lowercased with Locale.US so the channel does not vary with the device locale.
                String lowerChannel = channel.toLowerCase(Locale.US);
                String content = ByteCodec.trimToNull(feedback.content);
                if (content == null) {
                    validation = FeedbackValidation.failure("feedbackContent is required");
                } else if (content.length() > 500) {
                    validation = FeedbackValidation.failure("feedbackContent must be <= 500 characters");
                } else {
                    String adIssue = ByteCodec.trimToNull(feedback.adIssue);
                    if (adIssue != null && adIssue.length() > 500) {
                        validation = FeedbackValidation.failure("adIssue must be <= 500 characters");
                    } else {
                        String contact = ByteCodec.trimToNull(feedback.contact);
                        String deviceId = null;
                        // Failures while looking up a device id are swallowed, and feedback is
                        // then sent without one. The Android id is used only when resolveDeviceId
                        // yields nothing and ids are allowed.
                        try {
                            String candidate = ByteCodec.trimToNull(((SdkState) stateHolder.state).resolveDeviceId(request));
                            if (candidate == null) {
                                if (!identity.deviceIdsAllowed) {
                                    candidate = null;
                                } else {
                                    candidate = ByteCodec.trimToNull(DeviceIdUtil.getAndroidId(identity.context));
                                }
                            }
                            deviceId = ByteCodec.trimToNull(candidate);
                        } catch (Throwable ignored) {
                        }
                        GroMoreFeedbackApi.FeedbackRequest payload = new GroMoreFeedbackApi.FeedbackRequest(packageName, lowerChannel, content, deviceId, contact, adIssue);
                        validation = new FeedbackValidation(null, payload);
                    }
                }
            }
        }
        GroMoreFeedbackApi.FeedbackRequest body = validation.request;
        String error = validation.error;
        if (error != null) {
            FeedbackSubmitter.notifyError(listener, -1, error);
        } else {
            "Submit feedback. endpoint=".concat(AdLog.describeUrl("https://track.feedback.example/api/client/feedback/submit"));
            AdLog.isEnabled(request);
            AdLog.isEnabled(request);
            // Success and error go to separate consumers, both bound to the same listener.
            RxHelper.subscribe(RxHelper.applySchedulers(FeedbackSubmitter.api.submitFeedback("https://track.feedback.example/api/client/feedback/submit", body)
                    .retry(new IndexedRule(23))), new FeedbackResultConsumer(1, request, listener), new ErrorConsumer(1, listener));
        }
    }

    /**
     * Switches on the ordinal of loadStage, not the raw value. Ordinals 4, 5, 8 and 9 map to 1; 7
     * and 11 map to 2; 10 maps to 3; all others map to 4.
     */
    public static AdError createErrorInfo(int code, int loadStage, String message) {
        int category;
        AdError info = new AdError(code, loadStage);
        info.message = message;
        switch (EnumOrdinals.ordinalOf(loadStage)) {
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
                category = 4;
                break;
        }
        info.category = category;
        return info;
    }
}
