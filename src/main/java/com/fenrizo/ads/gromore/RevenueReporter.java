/*
 * Builds a RevenueRecord from a shown ad's eCPM data and enqueues it on a newly created
 * RevenueUploader. reportRevenue checks the upload URL, code id, eCPM and app id in that order. It
 * produces either a full RevenueReport payload or a record carrying only the first failure reason,
 * and both kinds are enqueued. createUploader combines the static collaborators with a pending
 * store from getPendingStore, which uses a file in the app's files directory when one is available
 * and an in-memory store otherwise.
 */
package com.fenrizo.ads.gromore;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import unnamed.AdLog;
import unnamed.AdRequest;
import unnamed.AdSdkManager;
import unnamed.ApiFactory;
import unnamed.AppContextHolder;
import unnamed.AppIdentity;
import unnamed.ByteCodec;
import unnamed.DeviceIdReader;
import unnamed.EcpmInfo;
import unnamed.EcpmSource;
import unnamed.FilePendingStore;
import unnamed.InternalBridgeFactory;
import unnamed.ListenerAdapter;
import unnamed.MemoryPendingStore;
import unnamed.RewardVideoCallback;
import unnamed.SampleStats;
import unnamed.SdkStateHolder;
import unnamed.SelectionListener;
import unnamed.SignalListener;
import unnamed.ValueSelector;

public abstract class RevenueReporter {
    public static final SignalListener executor;
    public static final GroMoreCollectorApi collectorApi;
    public static final MemoryPendingStore memoryStore;
    public static final InternalBridgeFactory retryPolicy;
    public static final NoOpHandler uploadQueue;
    /**
     * Not final: created on the first getPendingStore call that finds a files directory, then
     * reused, with access guarded by the class lock.
     */
    public static FilePendingStore pendingStore;

    static {
        collectorApi = (GroMoreCollectorApi) ApiFactory.create(GroMoreCollectorApi.class);
        retryPolicy = new InternalBridgeFactory(0);
        uploadQueue = new NoOpHandler();
        executor = SignalListener.DEFAULT;
        memoryStore = new MemoryPendingStore();
    }

    /**
     * Returns without enqueueing anything when request is null or there is no eCPM data. Past that
     * point exactly one record, valid or rejected, is enqueued.
     */
    public static void reportRevenue(EcpmSource ecpmSource, String code, Context context, AdRequest request, String adType) {
        Context applicationContext;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        } else {
            applicationContext = null;
        }
        if (applicationContext == null) {
            // A null application context falls back to the given context, which may itself be
            // null.
            applicationContext = context;
        }
        if (request == null) {
            return;
        }
        AdLog.isEnabled(request);
        EcpmInfo ecpmData;
        if (ecpmSource == null) {
            ecpmData = null;
        } else {
            ecpmData = ecpmSource.getShowEcpm();
        }
        if (ecpmData == null) {
            AdLog.isEnabled(request);
            return;
        }
        AppIdentity identity = AppIdentity.forRequest(applicationContext, request, true);
        DeviceIdReader parser = new DeviceIdReader(identity);
        RewardVideoCallback builder = new RewardVideoCallback(identity);
        AdRequest adRequest = (AdRequest) builder.request;
        String baseUrl;
        if (adRequest != null) {
            baseUrl = ByteCodec.trimToNull(adRequest.baseUrl);
        } else {
            baseUrl = null;
        }
        String url = builder.buildUrl(baseUrl, "/api/v1/android/ad/realtime/revenue");
        String checkedUrl = ByteCodec.trimToNull(url);
        RevenueRecord record;
        if (checkedUrl != null && (checkedUrl.startsWith("https://") || checkedUrl.startsWith("http://"))) {
            String requestId = ByteCodec.trimToNull(ecpmData.getRequestId());
            String slotId = ecpmData.getSlotId();
            // The explicit code argument takes precedence, and the eCPM slot id is used only when
            // code is blank.
            String codeId = ByteCodec.trimToNull(code);
            if (codeId == null) {
                codeId = ByteCodec.trimToNull(slotId);
            }
            BigDecimal ecpm = null;
            String rawEcpm = ByteCodec.trimToNull(ecpmData.getEcpm());
            if (rawEcpm != null) {
                try {
                    // An unparseable value such as "abc" leaves ecpm null and leads to
                    // invalid_ecpm, while "1.25" parses exactly as a BigDecimal.
                    ecpm = new BigDecimal(rawEcpm);
                } catch (NumberFormatException ignored) {
                }
            }
            // The first failing check decides the reason. A null requestId does not block a valid
            // record, but that record then has no dedup key.
            if (codeId == null) {
                record = new RevenueRecord(null, null, null, null, null, "missing_code_id");
            } else if (ecpm == null) {
                record = new RevenueRecord(null, null, null, null, null, "invalid_ecpm");
            } else {
                String appId = identity.appId;
                if (appId == null) {
                    record = new RevenueRecord(null, null, null, null, null, "missing_app_id");
                } else {
                    SdkStateHolder holder = GroMoreManager.stateHolder;
                    AdSdkManager state = (AdSdkManager) holder.state;
                    String selectedDeviceId;
                    // AdSdkManager is read under its own monitor, as every other reader in these files
                    // does.
                    synchronized (state) {
                        selectedDeviceId = ValueSelector.select(null, null, state.identifiers);
                    }
                    // The Android id goes into the payload as its own field even when deviceId
                    // comes from the SDK-held value.
                    String androidId = identity.deviceIdsAllowed ? parser.readAndroidId() : null;
                    // Prefer the SDK-held identifier, fall back to the locally read one.
                    String deviceId = ByteCodec.trimToNull(selectedDeviceId);
                    if (deviceId == null) {
                        deviceId = ByteCodec.trimToNull(androidId);
                    }
                    // OAID is read only when the identity allows device ids, and serves as the
                    // fallback for customOaid.
                    String oaid = identity.deviceIdsAllowed ? parser.readOaid() : null;
                    String clientCustomToken;
                    synchronized ((AdSdkManager) holder.state) {
                        clientCustomToken = ValueSelector.selectDefault(null, null);
                    }
                    String customOaid = ByteCodec.trimToNull(clientCustomToken);
                    if (customOaid == null) {
                        customOaid = ByteCodec.trimToNull(oaid);
                    }
                    String sdkConfigToken;
                    synchronized ((AdSdkManager) holder.state) {
                        sdkConfigToken = ValueSelector.selectDefault(null, null);
                    }
                    String adUnitId = ByteCodec.trimToNull(ecpmData.getSlotId());
                    String subChannel = ByteCodec.trimToNull(ecpmData.getSubChannel());
                    String packageName = identity.packageName;
                    // versionCode becomes its decimal string, or stays null when the identity has
                    // none.
                    String versionCode = identity.versionCode != null ? String.valueOf(identity.versionCode) : null;
                    String sdkName = ByteCodec.trimToNull(ecpmData.getSdkName());
                    String customSdkName = ByteCodec.trimToNull(ecpmData.getCustomSdkName());
                    String ritType = ByteCodec.trimToNull(ecpmData.getRitType());
                    String segmentId = ByteCodec.trimToNull(ecpmData.getSegmentId());
                    String abTestId = ByteCodec.trimToNull(ecpmData.getAbTestId());
                    String scenarioId = ByteCodec.trimToNull(ecpmData.getScenarioId());
                    String levelTag = ByteCodec.trimToNull(ecpmData.getLevelTag());
                    Integer reqBiddingType = ecpmData.getReqBiddingType();
                    Map extraMap = ecpmData.getCustomData();
                    LinkedHashMap extra = null;
                    // Entries with a blank key or value are dropped. If none remain, extra stays
                    // null rather than an empty map.
                    if (extraMap != null && !extraMap.isEmpty()) {
                        LinkedHashMap sanitized = new LinkedHashMap();
                        for (Map.Entry entry : (Set<Map.Entry>) extraMap.entrySet()) {
                            String key = ByteCodec.trimToNull((String) entry.getKey());
                            String value = ByteCodec.trimToNull((String) entry.getValue());
                            if (key != null && value != null) {
                                sanitized.put(key, value);
                            }
                        }
                        if (!sanitized.isEmpty()) {
                            extra = sanitized;
                        }
                    }
                    long timestamp = System.currentTimeMillis();
                    GroMoreCollectorApi.RevenueReport payload = new GroMoreCollectorApi.RevenueReport(appId, requestId, codeId, adUnitId, subChannel, ecpm, packageName, versionCode, customOaid, deviceId, androidId, sdkConfigToken, sdkName, customSdkName, ritType, segmentId, abTestId, scenarioId, levelTag, reqBiddingType, extra, timestamp);
                    // The accepted record keeps the untrimmed url and the caller's adType, which
                    // buildDedupKey and describe use later.
                    record = new RevenueRecord(url, requestId, codeId, adType, payload, null);
                }
            }
        } else {
            record = new RevenueRecord(null, null, null, null, null, "invalid_upload_url");
        }
        // A new uploader is built for each report, but it shares the static policy, queue,
        // executor and pending store.
        createUploader(applicationContext, request).enqueue(record);
    }

    /**
     * Copies the first five entries of RETRY_DELAYS_MS, so that array must have at least five, and
     * clamps negative delays to zero. The factors end up at 0.1 (low) and 0.2 (high). The max
     * calls keep the low factor at or above zero and the high factor at or above the low one.
     */
    public static RevenueUploader createUploader(Context context, AdRequest request) {
        SelectionListener store = getPendingStore(context);
        long[] delays = RevenueUploader.RETRY_DELAYS_MS;
        long[] retryDelays = new long[5];
        for (int i = 0; i < 5; i++) {
            retryDelays[i] = Math.max(0L, delays[i]);
        }
        double lowFactor = Math.max(0.0, 0.1);
        double highFactor = Math.max(lowFactor, 0.2);
        SampleStats stats = new SampleStats(retryDelays, highFactor, lowFactor);
        ListenerAdapter gate = new ListenerAdapter(context, 5);
        AppContextHolder launcher = new AppContextHolder(context);
        InternalBridgeFactory policy = retryPolicy;
        NoOpHandler queue = uploadQueue;
        SignalListener exec = executor;
        return new RevenueUploader(request, policy, store, queue, exec, stats, gate, launcher);
    }

    /**
     * Synchronized so that concurrent first calls create only one FilePendingStore. A null context
     * or a null files directory returns the shared memory store. Once the file store exists it is
     * returned for every later context that has a files directory.
     */
    public static synchronized SelectionListener getPendingStore(Context context) {
        File filesDir = null;
        Context app;
        if (context != null) {
            app = context.getApplicationContext();
        } else {
            app = null;
        }
        if (app != null) {
            filesDir = app.getFilesDir();
        }
        if (filesDir == null) {
            return memoryStore;
        }
        if (pendingStore == null) {
            pendingStore = new FilePendingStore(new File(filesDir, "gromore_revenue_pending.json"));
        }
        return pendingStore;
    }
}
