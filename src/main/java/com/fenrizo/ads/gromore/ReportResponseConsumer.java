/*
 * Consumes two kinds of RxJava responses: activation reports and realtime revenue uploads. A 200
 * activation response marks the report key as reported in the bridge's SharedPreferences and
 * clears its pending timestamps; a null response or other codes go to
 * ActivationReporter.logFailure. A 200 upload passes the pending item to
 * pendingStore.onItemClicked, clears its in-flight mark and flushes the queue once the store has
 * no items; anything else goes to uploader.onUploadFailed.
 */
package com.fenrizo.ads.gromore;

import android.content.SharedPreferences;

import io.reactivex.rxjava3.functions.Consumer;

import unnamed.AdRequest;
import unnamed.AdSdkBridge;
import unnamed.ByteCodec;
import unnamed.PendingRevenue;
import unnamed.ReportContext;
import unnamed.SelectionListener;
import unnamed.SharedTask;
import unnamed.TraceLog;

/**
 * Same two-branch pattern. Type 0 takes an ActivationReportTask state for activation results.
 * Any other type takes an UploadTask state for revenue upload results.
 */
public final class ReportResponseConsumer implements Consumer {
    public final int type;
    public final Object state;

    public ReportResponseConsumer(int type, Object state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            case 0:
                ActivationReportTask config = (ActivationReportTask) this.state;
                GroMoreActivationApi.ActivationResponse response = (GroMoreActivationApi.ActivationResponse) object;
                String reportKey = config.reportKey;
                AdSdkBridge bridge = config.reporter.storage;
                ReportContext session = config.session;
                TraceLog.trace();
                if (response == null) {
                    ActivationReporter.logFailure(session, -1, "activation response is null");
                } else {
                    int code = response.code;
                    if (code == 200) {
                        // Preferences are reached through the bridge's SharedTask holder; each
                        // null check lets a missing holder or preferences object skip the write
                        // rather than fail.
                        SharedTask holder = (SharedTask) bridge.target;
                        if (holder != null) {
                            SharedPreferences sp = (SharedPreferences) holder.value;
                            if (sp != null) {
                                // Three separate writes: the latest report key, a global reported
                                // flag and a per-key flag, e.g. key "abc" sets reported_abc.
                                sp.edit().putString("activation_report_key", reportKey).apply();
                            }

                            if (sp != null) {
                                sp.edit().putBoolean("activation_reported", true).apply();
                            }

                            String perKey = "reported_".concat(reportKey);
                            if (sp != null) {
                                sp.edit().putBoolean(perKey, true).apply();
                            }
                        }

                        // apply() updates the in-memory map at once, so the key just written is
                        // normally read back; activation_pending_time is removed only when the
                        // stored key matches this report, while pending_activation_time_<key> is
                        // removed in any case.
                        holder = (SharedTask) bridge.target;
                        if (holder != null) {
                            SharedPreferences sp = (SharedPreferences) holder.value;
                            String cachedKey = sp != null ? sp.getString("activation_report_key", null) : null;
                            if (reportKey.equals(cachedKey)) {
                                if (sp != null) {
                                    sp.edit().remove("activation_pending_time").apply();
                                }
                            }

                            String pendingKey = "pending_activation_time_".concat(reportKey);
                            if (sp != null) {
                                sp.edit().remove(pendingKey).apply();
                            }
                        }

                        GroMoreActivationApi.ActivationBatchData data = response.data;
                        ByteCodec.orDefault(data != null ? ByteCodec.orDefault(data.message, response.message) : response.message, "activation report success");
                        System.currentTimeMillis();
                        TraceLog.trace();
                    } else {
                        ActivationReporter.logFailure(session, code, ByteCodec.orDefault(response.message, "activation report failed"));
                    }
                }
                return;
            default:
                UploadTask task = (UploadTask) this.state;
                GroMoreCollectorApi.UploadResponse result = (GroMoreCollectorApi.UploadResponse) object;
                RevenueRecord event = task.record;
                PendingRevenue pending = task.store;
                RevenueUploader uploader = task.uploader;
                SelectionListener pendingStore = uploader.pendingStore;
                AdRequest eventLog = uploader.eventLog;
                TraceLog.traceRequest(eventLog);
                // Only a non-null response with code 200 counts as uploaded; a null result falls
                // into the failure branch without an exception.
                if (result != null && result.code == 200) {
                    pendingStore.onItemClicked(pending);
                    uploader.clearInFlight(pending);
                    // The queue is flushed only after the last pending item has been handled.
                    if (pendingStore.getItems().isEmpty()) {
                        uploader.appContextHolder.flushQueue();
                    }
                    String endpointDesc = TraceLog.describeEndpoint(event.uploadUrl);
                    "Realtime revenue response. endpoint=".concat(endpointDesc);
                    TraceLog.traceRequest(eventLog);
                } else {
                    // Null results and non-200 codes both hand the pending entry and its record
                    // back to the uploader.
                    uploader.onUploadFailed(pending, event, null);
                }
                return;
        }
    }
}
