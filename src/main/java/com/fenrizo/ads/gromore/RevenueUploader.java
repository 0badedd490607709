/*
 * Accepts revenue records for realtime upload, filters out invalid and recently seen ones, and
 * drains accepted entries to the collector endpoint. enqueue checks the record and deduplicates it
 * against a bounded, insertion-ordered key set. It then hands the entry to the pending store,
 * registers a fallback JobScheduler job and calls flushPending with the new key. upload checks
 * connectivity and claims the entry through its own inFlight flag plus a key set shared by all
 * instances before subscribing to the network call. Failures go to onUploadFailed, which either
 * drops the entry after maxRetries or raises its retry count and arms one delayed retry with
 * jittered backoff.
 */
package com.fenrizo.ads.gromore;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.ThreadLocalRandom;

import unnamed.AdRequest;
import unnamed.AdSdkBridge;
import unnamed.AppContextHolder;
import unnamed.ErrorConsumer;
import unnamed.InternalBridgeFactory;
import unnamed.ListenerAdapter;
import unnamed.PendingRevenue;
import unnamed.RunnableAction;
import unnamed.RxHelper;
import unnamed.SampleStats;
import unnamed.SelectionListener;
import unnamed.SignalListener;
import unnamed.TextUtil;
import unnamed.TraceLog;

/** 统一处理上报、内存去重、重试和 JobScheduler 兜底调度。 */
public final class RevenueUploader {

    /**
     * Five escalating base delays, from 1 s up to 2 min.
     */
    public static final long[] RETRY_DELAYS_MS = new long[]{
            1000L, 3000L, 10000L, 30000L, 120000L
    };
    /**
     * Static, so every uploader shares one in-flight key set, used as a HashSet<String> in upload
     * and clearInFlight; a key claimed by one instance blocks the same key in all others until it
     * is cleared.
     */
    public static final AdSdkBridge DEFAULT_IN_FLIGHT = new AdSdkBridge(7);

    public final AdRequest eventLog;
    public final InternalBridgeFactory recentKeys;
    public final SelectionListener pendingStore;
    public final RevenueCallback api;
    public final AdSdkBridge inFlightKeys;
    public final ListenerAdapter contextHolder;
    public final AppContextHolder appContextHolder;
    public final int maxRetries;
    public final SignalListener scheduler;
    public final SampleStats backoffPolicy;
    /**
     * Both flags are touched only inside synchronized (this). flushing turns away overlapping
     * flushPending runs, and retryScheduled stops a second delayed retry from being armed while it
     * is set.
     */
    public boolean flushing;
    public boolean retryScheduled;

    public RevenueUploader(
            @NonNull AdRequest eventLog,
            @NonNull InternalBridgeFactory recentKeys,
            @NonNull SelectionListener pendingStore,
            @NonNull RevenueCallback api,
            @Nullable SignalListener scheduler,
            @NonNull SampleStats backoffPolicy,
            @NonNull ListenerAdapter contextHolder,
            @NonNull AppContextHolder appContextHolder
    ) {
        this.eventLog = eventLog;
        this.recentKeys = recentKeys;
        this.pendingStore = pendingStore;
        this.api = api;
        // The in-flight set is not taken from the arguments; each instance uses the shared
        // DEFAULT_IN_FLIGHT.
        this.inFlightKeys = DEFAULT_IN_FLIGHT;
        this.contextHolder = contextHolder;
        this.appContextHolder = appContextHolder;
        // Evaluates to 6, so an entry is dropped on its sixth failed attempt.
        this.maxRetries = Math.max(1, 6);
        // A null scheduler is replaced by SignalListener.DEFAULT rather than stored as null.
        this.scheduler = scheduler == null ? SignalListener.DEFAULT : scheduler;
        this.backoffPolicy = backoffPolicy;
    }

    /** 校验并去重收益记录，加入待上传队列后尝试上传。 */
    public final void enqueue(@NonNull RevenueRecord record) {
        // A record with a reason, or one lacking an upload URL or payload, is logged and not
        // queued; the flush still runs so that older pending entries get another try.
        if (record.reason != null || record.uploadUrl == null || record.payload == null) {
            logEvent("Realtime revenue skipped. reason=" + TextUtil.orDefault(record.reason, "invalid_payload"));
            flushPending(null);
            return;
        }
        // A null key from buildDedupKey skips deduplication, and the record goes straight to the
        // pending store.
        String dedupKey = record.buildDedupKey();
        if (dedupKey != null) {
            InternalBridgeFactory recent = this.recentKeys;
            boolean duplicate;
            // The check and the insert use separate lock sections, so the insert block repeats the
            // contains test before adding.
            synchronized (recent) {
                String normalized = TextUtil.normalize(dedupKey);
                duplicate = normalized != null && recent.keys.contains(normalized);
            }
            if (duplicate) {
                logEvent("Realtime revenue skipped. reason=duplicate, " + record.describe());
                flushPending(null);
                return;
            }
            synchronized (recent) {
                String normalized = TextUtil.normalize(dedupKey);
                LinkedHashSet<String> keys = recent.keys;
                if (normalized != null && !keys.contains(normalized)) {
                    // 超出容量时先移除最早加入的 key
                    while (keys.size() >= recent.capacity) {
                        String oldest = keys.iterator().next();
                        keys.remove(oldest);
                    }
                    keys.add(normalized);
                }
            }
        }
        // A new entry starts at retry count 0, with a key from PendingRevenue.keyOf that is later
        // used as the preferred flush key and for in-flight tracking.
        PendingRevenue pending = new PendingRevenue(record, 0, PendingRevenue.keyOf(record));
        // The entry is handed to pendingStore before the flush below reads
        // pendingStore.getItems().
        pendingStore.onItemDeleted(pending);
        AppContextHolder appContext = appContextHolder;
        Context safeContext = appContext.context;
        JobScheduler scheduler = null;
        // The fallback job is registered only when no job with this id is pending, so repeated
        // enqueues do not replace it. It needs any network, waits at least 1 s, must run within 30
        // s and backs off exponentially from 10 s (policy value 1). Any failure is swallowed so
        // the immediate flush still runs.
        try {
            if (safeContext != null) {
                scheduler = (JobScheduler) safeContext.getSystemService("jobscheduler");
            }
            if (scheduler != null && scheduler.getPendingJob(241077549) == null) {
                JobInfo jobInfo = new JobInfo.Builder(
                        241077549,
                        new ComponentName(safeContext, (Class<?>) RevenueFlushJobService.class)
                )
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setMinimumLatency(1000L)
                        .setOverrideDeadline(30_000L)
                        .setBackoffCriteria(10_000L, 1)
                        .build();
                scheduler.schedule(jobInfo);
            }
        } catch (Throwable ignored) {
        }
        // Passing the new key makes this entry upload ahead of older ones.
        flushPending(pending.key);
    }

    /** 扫描本地未成功上传的收益记录，必要时先尝试指定 key。 */
    public final void flushPending(@Nullable String preferredPendingKey) {
        // If a flush is already under way on this instance, the call returns at once and uploads
        // nothing, not even its preferred key.
        synchronized (this) {
            if (flushing) {
                return;
            }
            flushing = true;
        }
        ArrayList<PendingRevenue> values = pendingStore.getItems();
        // The flag must be cleared on this early return too, or every later flush would be
        // refused.
        if (values.isEmpty()) {
            synchronized (this) {
                flushing = false;
            }
            return;
        }

        // If normalization gives null, no entry is preferred and the list is walked once in the
        // order getItems returns.
        String preferred = TextUtil.normalize(preferredPendingKey);
        if (preferred != null) {
            for (PendingRevenue item : values) {
                if (preferred.equals(item.key)) {
                    upload(item);
                }
            }
        }
        // The second pass sends the rest and skips entries already tried as preferred; upload
        // itself still refuses entries when offline or already in flight.
        for (PendingRevenue item : values) {
            if (preferred != null && preferred.equals(item.key)) {
                continue;
            }
            upload(item);
        }
        synchronized (this) {
            flushing = false;
        }
    }

    public final void upload(@Nullable PendingRevenue pending) {
        // With no Context, offline stays false and the upload proceeds. With a Context, the device
        // counts as online only when the active network has both VALIDATED and INTERNET
        // capabilities. A missing ConnectivityManager, no active network or any exception leaves
        // offline true.
        Context appContext = (Context) contextHolder.target;
        // 无 Context 时视为网络可用
        boolean offline = appContext != null;
        try {
            if (appContext != null) {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    Network network = connectivityManager.getActiveNetwork();
                    if (network != null) {
                        NetworkCapabilities capabilities =
                                connectivityManager.getNetworkCapabilities(network);
                        offline = capabilities == null
                                || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                                || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // When offline, the entry is left as it is and nothing is scheduled here; a null entry is
        // logged as payload_null.
        if (offline) {
            RevenueRecord pendingRecord = pending != null ? pending.record : null;
            logEvent("Realtime revenue kept pending. reason=network_unavailable, "
                    + (pendingRecord != null ? pendingRecord.describe() : "payload_null"));
            return;
        }
        // Online but with a null entry, there is nothing to send.
        if (pending == null) {
            return;
        }
        // There are two guards: the entry's own inFlight flag stops the same object being sent
        // twice, and the shared key set stops different objects with the same normalized key. A
        // null normalized key bypasses the set.
        synchronized (pending) {
            if (pending.inFlight) {
                return;
            }
            pending.inFlight = true;
        }
        AdSdkBridge inFlight = this.inFlightKeys;
        boolean accepted = true;
        synchronized (inFlight) {
            String normalized = TextUtil.normalize(pending.key);
            if (normalized != null) {
                if (((HashSet<String>) inFlight.target).contains(normalized)) {
                    accepted = false;
                } else {
                    ((HashSet<String>) inFlight.target).add(normalized);
                }
            }
        }
        // On a key clash the object's flag is released again so that a later flush can pick the
        // entry up.
        if (!accepted) {
            synchronized (pending) {
                pending.inFlight = false;
            }
            logEvent("Realtime revenue skipped. reason=in_flight, " + pending.record.describe());
            return;
        }

        RevenueRecord record = pending.record;
        TraceLog.describeEndpoint(record.uploadUrl);
        TraceLog.traceRequest(eventLog);

        // UploadTask is built from this uploader, the entry and the record, and is given to both
        // the success and error consumers. A RuntimeException thrown while building or subscribing
        // goes straight to onUploadFailed.
        try {
            UploadTask callback = new UploadTask(this, pending, record);
            RxHelper.subscribe(
                    RxHelper.applySchedulers(
                            CollectorApiProvider.service.uploadRealtimeRevenue(record.uploadUrl, record.payload)),
                    new ReportResponseConsumer(1, callback),
                    new ErrorConsumer(2, callback)
            );
        } catch (RuntimeException exception) {
            onUploadFailed(pending, record, exception);
        }
    }

    public final void onUploadFailed(
            @NonNull PendingRevenue pending,
            @NonNull RevenueRecord record,
            @NonNull Throwable throwable
    ) {
        // With maxRetries at 6, an entry failing at retryCount 4 moves to 5 and is retried, while
        // one failing at retryCount 5 reaches 6 and is handed to pendingStore.onItemSelected and
        // dropped.
        int nextRetryCount = pending.retryCount + 1;
        if (nextRetryCount >= maxRetries) {
            pendingStore.onItemSelected(pending);
            clearInFlight(pending);
            // Once nothing is left pending, appContextHolder is released.
            if (pendingStore.getItems().isEmpty()) {
                appContextHolder.release();
            }
            logEvent("Realtime revenue dropped. reason=max_retry, " + record.describe());
            return;
        }
        // The new count is passed to the store and mirrored on the object, then the in-flight
        // claim is cleared so the retry can take the entry again.
        pendingStore.onItemChanged(pending, nextRetryCount);
        pending.retryCount = Math.max(0, nextRetryCount);
        clearInFlight(pending);
        TraceLog.describeEndpoint(record.uploadUrl);
        TraceLog.traceRequest(eventLog);
        // While retryScheduled is set, later failures still record their counts but arm no further
        // timer.
        synchronized (this) {
            if (retryScheduled) {
                return;
            }
            retryScheduled = true;
        }
        // The delay is looked up by nextRetryCount, so a first failure uses the first backoff
        // entry.
        long delayMs = getRetryDelay(nextRetryCount);
        scheduler.schedule(new RunnableAction(25, this), delayMs);
    }

    /**
     * Undoes both claims taken in upload: the object's inFlight flag and its normalized key in the
     * shared set.
     */
    public final void clearInFlight(@Nullable PendingRevenue pending) {
        if (pending == null) {
            return;
        }
        synchronized (pending) {
            pending.inFlight = false;
        }
        AdSdkBridge inFlight = this.inFlightKeys;
        String key = pending.key;
        synchronized (inFlight) {
            String normalized = TextUtil.normalize(key);
            if (normalized != null) {
                ((HashSet<String>) inFlight.target).remove(normalized);
            }
        }
    }

    /** 按重试次数取基础延迟，并叠加随机抖动。 */
    private long getRetryDelay(int retryCount) {
        SampleStats policy = this.backoffPolicy;
        long[] delays = policy.samples;
        double jitterMax = policy.mean;
        double jitterMin = policy.variance;
        // The index is retryCount minus 1, clamped to the table; with 5 entries, retryCount 0 or 1
        // picks index 0 and retryCount 9 picks index 4.
        long base = delays[Math.min(
                Math.max(1, retryCount) - 1,
                Math.max(1, delays.length) - 1
        )];
        // Jitter applies only to a positive base with a nonzero jitterMax. The factor is drawn
        // from [jitterMin, jitterMax), or equals jitterMin when the two match; for example, base
        // 3000 with factor 0.2 returns 3000 + 600 = 3600.
        if (base > 0L && jitterMax != 0.0) {
            double factor = jitterMin != jitterMax
                    ? ThreadLocalRandom.current().nextDouble(jitterMin, jitterMax)
                    : jitterMin;
            return base + Math.round(base * factor);
        }
        return base;
    }

    private void logEvent(String message) {
        // Output reaches logcat under the GroMoreRevenue tag only when eventLog is non-null and
        // has debug set.
        TraceLog.traceRequest(eventLog);
        if (eventLog != null && eventLog.debug) {
            android.util.Log.d("GroMoreRevenue", message);
        }
    }
}
