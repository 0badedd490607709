/*
 * Runs the automatic activation report for an app. It validates settings and checks shared
 * preferences to decide whether this configuration was already reported. It then picks a stable
 * activation time and sends the request. The joinFields key ties all preference entries together,
 * so each combination of package, channel, product and bundle value is tracked separately. Before
 * the network call the key, pending time and a not-reported flag are written, so a later call with
 * the same key reuses that timestamp. Results go to consumers holding an ActivationReportTask
 * bound to the reporter and key.
 */
package com.fenrizo.ads.gromore;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.ActivationInput;
import unnamed.ActivationParams;
import unnamed.AdSdkBridge;
import unnamed.AdSdkManager;
import unnamed.AppIdentity;
import unnamed.ByteCodec;
import unnamed.ErrorConsumer;
import unnamed.FailureHelper;
import unnamed.NaviSession;
import unnamed.OaidProvider;
import unnamed.ReportContext;
import unnamed.RxHelper;
import unnamed.SharedTask;
import unnamed.Tracer;

public final class ActivationStarter {
    public final AdSdkManager settings;
    public final OaidProvider oaidProvider;

    public ActivationStarter(AdSdkManager settings, OaidProvider oaidProvider){
        this.settings = settings;
        this.oaidProvider = oaidProvider;
    }

    public static void activate(Context context) {
        ActivationParams params = new ActivationParams(0);
        ActivationInput input = new ActivationInput(params);
        ReportContext reportContext = new ReportContext();
        // The request goes through the shared API instance held by ActivationReporter2.
        GroMoreActivationApi api = ActivationReporter2.api;
        // Only the application context is used afterward, so callers may pass any context.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            ActivationReporter.logFailure(reportContext, -1, "context == null");
            return;
        }
        // Starts true so that only a matching stored key with activation_reported set keeps the
        // skip; each other path below recomputes it.
        boolean alreadyReported = true;
        AppIdentity settings = AppIdentity.forContext(applicationContext, true);
        AdSdkBridge bridge = new AdSdkBridge(applicationContext);
        // store may be null; the preference reads below then fall back to their defaults.
        SharedTask store = (SharedTask) bridge.target;
        ActivationRequestBuilder builder = new ActivationRequestBuilder(settings);
        RetryPolicy retryPolicy = new RetryPolicy();
        FailureHelper failureHelper = new FailureHelper(22);
        ActivationReporter reporter = new ActivationReporter(bridge, builder, retryPolicy, failureHelper);
        NaviSession validation = builder.validateParams(input);
        String validationError = (String) validation.error;
        Long pendingTime = null;
        Object stored = null;
        String reportKey;
        if (validationError != null) {
            reportKey = null;
        } else {
            reportKey = ActivationRequestBuilder.joinFields(
                    (String) validation.packageName,
                    (String) validation.channel,
                    (String) validation.productName,
                    (String) validation.bundleName);
        }
        if (reportKey == null) {
            // buildActivation is called only to get the validation error text, which it returns
            // before looking at the time.
            ActivationReporter.logFailure(reportContext, -1, builder.buildActivation(input, null, false).error);
            return;
        }
        if (store != null) {
            SharedPreferences prefs = (SharedPreferences) store.value;
            // The fast path keeps the skip when the stored key equals this key and
            // activation_reported is true. Otherwise the per-key entry decides, e.g. key
            // "pkg|ch|prod|b" reads "reported_pkg|ch|prod|b".
            if (!reportKey.equals(prefs != null ? prefs.getString("activation_report_key", null) : null)
                    || (prefs != null ? !prefs.getBoolean("activation_reported", false) : true)) {
                String reportedKey = "reported_".concat(reportKey);
                if (prefs != null) {
                    alreadyReported = prefs.getBoolean(reportedKey, false);
                } else {
                    alreadyReported = false;
                }
            }
        } else {
            alreadyReported = false;
        }
        if (alreadyReported) {
            Tracer.mark();
            ByteCodec.log("already_reported", "activation skipped");
            System.currentTimeMillis();
            Tracer.mark();
            return;
        }
        // Reuse a previously stored pending activation time, if any.
        readPending:
        {
            if (store != null) {
                SharedPreferences prefs = (SharedPreferences) store.value;
                if (prefs != null) {
                    stored = prefs.getString("activation_report_key", null);
                }
                // The global activation_pending_time counts only when the stored key equals this
                // key. Otherwise the per-key pending_activation_time_ entry is tried.
                boolean sameKey = reportKey.equals(stored);
                long keyedTime = -1L;
                if (sameKey) {
                    long pending;
                    if (prefs != null) {
                        pending = prefs.getLong("activation_pending_time", -1L);
                    } else {
                        pending = -1L;
                    }
                    if (pending > 0L) {
                        pendingTime = pending;
                        // stored now serves as a found marker and holds the time instead of the
                        // preference string.
                        stored = pendingTime;
                        break readPending;
                    }
                }
                String pendingKey = "pending_activation_time_".concat(reportKey);
                if (prefs != null) {
                    keyedTime = prefs.getLong(pendingKey, -1L);
                }
                if (keyedTime > 0L) {
                    pendingTime = keyedTime;
                    stored = pendingTime;
                } else {
                    pendingTime = null;
                    stored = null;
                }
            }
        }
        // pendingTime is non-null whenever stored is, so the short-circuit means the unboxing only
        // runs on a found value. A found value under 1e12 is replaced by the clock.
        if (stored == null || pendingTime < 1000000000000L) {
            pendingTime = System.currentTimeMillis();
            stored = pendingTime;
        }
        // allowNow is false because a valid time is always supplied at this point.
        ActivationResult result = builder.buildActivation(input, pendingTime, false);
        GroMoreActivationApi.ActivationRequest request = result.request;
        String url = result.url;
        String error = result.error;
        if (error != null) {
            ActivationReporter.logFailure(reportContext, -1, error);
            return;
        }
        long activationTime = result.activationTime;
        // The key, the time and a false reported flag are stored before sending, so a repeated
        // call finds the same key and time; apply writes each one to disk asynchronously.
        if (activationTime > 0L && store != null) {
            SharedPreferences prefs = (SharedPreferences) store.value;
            if (prefs != null) {
                prefs.edit().putString("activation_report_key", reportKey).apply();
            }
            if (prefs != null) {
                prefs.edit().putLong("activation_pending_time", activationTime).apply();
            }
            if (prefs != null) {
                prefs.edit().putBoolean("activation_reported", false).apply();
            }
            String pendingKey = "pending_activation_time_".concat(reportKey);
            if (prefs != null) {
                prefs.edit().putLong(pendingKey, activationTime).apply();
            }
        }
        Tracer.logUrl(url);
        Tracer.mark();
        Tracer.mark();
        // The task carries the reporter and report key so both consumers can act on this
        // particular key.
        ActivationReportTask task = new ActivationReportTask(reporter, reportContext, reportKey);
        // Failures other than HTTP 4xx are retried up to two times before the failure handler runs.
        RxHelper.subscribe(
                RxHelper.applySchedulers(api.reportActivation(url, request).retry(failureHelper)),
                new ReportResponseConsumer(0, task),
                new ErrorConsumer(0, task));
    }
}
