/*
 * Routes callbacks from several libraries and ad SDKs to one collaborator per instance. Each
 * instance holds an int kind and an Object target. Each callback casts target to the type it needs
 * and forwards the event, and a few callbacks use kind to choose between two target types. A
 * constructor sets target, so an instance must only receive the callbacks that match its target's
 * type; any other callback fails with a ClassCastException. Ad SDK events are repackaged as
 * SparseArray events and handed to a wrapper's callback, Retrofit results resume a coroutine
 * continuation, and the static singleton and offlineDb back the offline record methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.adsdk.reward.RewardAd;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.google.android.material.appbar.AppBarLayout;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.fenrizo.ads.gromore.GroMoreManager;
import com.fenrizo.project.ui.tools.DecibelActivity;
import com.njxh.gjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.KotlinNullPointerException;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.resources.CancelableFontCallback;
import java.util.concurrent.ThreadFactory;

public final class AdSdkBridge implements OnApplyWindowInsetsListener, CancelableFontCallback.ApplyFont, Callback, NativeADUnifiedListener, NativeADEventListener, NativeADMediaListener, GDTAppDialogClickListener, RetryListener, RewardVideoADListener, SoundSampler.Callback {
    /**
     * Read by onADClicked, onADExposed and the video callbacks: kind 10 picks the native ad
     * wrapper over the express wrapper, and kind 11 picks the mediation native ad over the video
     * wrapper. Every other callback ignores it.
     */
    public final int kind;
    /**
     * The only collaborator. Its runtime type must match whichever callback is invoked, because
     * each method casts it without checking.
     */
    public Object target;
    /**
     * volatile so a thread that sees a non-null instance through the unlocked check in getInstance
     * also sees the target and offlineDb written before it.
     */
    public static volatile AdSdkBridge instance;
    /**
     * Shared by all instances. It is set by getInstance and rebuilt lazily by ensureDatabase, and
     * it stays null while creation keeps failing.
     */
    public static EntityDao offlineDb;

    /**
     * Builds a kind-1 bridge whose target is a SharedTask made from the context.
     */
    public AdSdkBridge(Context context) {
        this.kind = 1;
        SharedTask task = new SharedTask(context, 1);
        this.target = task;
    }

    /**
     * Leaves target null; the caller must assign it, as getInstance does with its Context.
     */
    public AdSdkBridge(int kind, boolean unused) {
        this.kind = kind;
    }

    private void onAdCachedInternal() {
    }

    private void onAdCloseInternal() {
    }

    private void onAdErrorInternal(AdError error) {
    }

    private void onAdExposeInternal() {
    }

    private void onAdFailedInternal(AdError error) {
    }

    private void onAdLoadedInternal() {
    }

    private void onAdProgressInternal(int p) {
    }

    private void onAdRewardInternal() {
    }

    private void onAdShowInternal() {
    }

    private void onAdSkipInternal() {
    }

    private void onAdStatusInternal(int i) {
    }

    private void onAdVideoInternal() {
    }

    private void onPauseAd() {
    }

    private void onResumeAd() {
    }

    /**
     * Kind 7 gets an empty HashSet as target. Every other kind gets an AdLoadCoordinator wrapping a fresh
     * AdStatusRecord.
     */
    public AdSdkBridge(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.target = new HashSet<>();
                return;
            default:
                this.target = new AdLoadCoordinator(new AdStatusRecord());
                return;
        }
    }

    /**
     * Double-checked lazy singleton. Only the first caller's context is kept as target, later
     * arguments are ignored, and ensureDatabase later reuses that context to rebuild the database.
     */
    public static AdSdkBridge getInstance(Context context) {
        if (instance == null) {
            synchronized (AdSdkBridge.class) {
                if (instance == null) {
                    AdSdkBridge holder = new AdSdkBridge(0, false);
                    holder.target = context;
                    offlineDb = createOfflineDb(context);
                    // Published last, so offlineDb is already set, or null after a failed
                    // creation, when other threads first see the instance.
                    instance = holder;
                }
            }
        }
        return instance;
    }

    /**
     * Static and without ensureDatabase, so offlineDb must already be set. A null or empty list
     * leaves the old rows for adcode in place. Otherwise those rows are deleted and one row is
     * written for each code in the list.
     */
    public static void replaceCachedRecords(String adcode, String fullAdCodes) {
        if (fullAdCodes != null && fullAdCodes.length() > 0) {
            String sql = AdCacheKey.WHERE;
            // Rows are queried first so the delete runs only when something matches.
            ArrayList oldRows = offlineDb.queryAll(sql, AdCacheKey.class, adcode);
            if (oldRows.size() > 0) {
                offlineDb.delete(sql, AdCacheKey.class, adcode);
            }
            // split drops trailing empty pieces: "a;b;" gives two rows, while "a;;b" gives three,
            // one with an empty code. Each new row carries its code and the parent adcode.
            String[] codes = fullAdCodes.split(";");
            // Example: "a;b" gives rows (adcode, "a") and (adcode, "b"). ";;" splits to an empty
            // array, so the old rows are deleted and nothing is inserted.
            ArrayList newRows = new ArrayList();
            for (String code : codes) {
                AdCacheKey row = new AdCacheKey();
                row.adcode = adcode;
                row.code = code;
                newRows.add(row);
            }
            EntityDao db = offlineDb;
            // Holding db.config keeps other code that locks the same object from sharing
            // db.database while this batch uses it.
            synchronized (db.config) {
                // Can be reached with zero rows, for input made only of semicolons, and then
                // returns before any database is opened.
                if (newRows.size() == 0) {
                    return;
                }
                // The handle is kept on db so the finally block can end the transaction and close
                // it.
                SQLiteDatabase database = db.openWritableDatabase();
                db.database = database;
                if (database == null) {
                    return;
                }
                try {
                    // All inserts share one transaction, so a throw from any insert rolls them all
                    // back. The delete above ran outside it and stays done.
                    database.beginTransaction();
                    int size = newRows.size();
                    for (int i = 0; i < size; i++) {
                        Object record = newRows.get(i);
                        SQLiteDatabase current = db.database;
                        // The table name comes from the record's @FieldOption annotation. A record
                        // without one, or a database that went null, is skipped silently rather
                        // than failing the batch.
                        FieldOption table = record.getClass().getAnnotation(FieldOption.class);
                        String tableName = table == null ? null : table.value();
                        if (TextUtils.isEmpty(tableName) || current == null) {
                            continue;
                        }
                        current.insert(tableName, null, EntityDao.toContentValues(record, table));
                    }
                    // Reached only if no insert threw. Otherwise the catch logs the error and the
                    // transaction ends without being marked successful.
                    db.database.setTransactionSuccessful();
                } catch (Throwable e) {
                    ErrorLogger2.error("dbs", "ild", e);
                } finally {
                    try {
                        // Ending the transaction and closing the handle sit in separate try
                        // blocks, so a failure in the first still lets the handle be closed and
                        // cleared.
                        if (db.database.inTransaction()) {
                            db.database.endTransaction();
                        }
                    } catch (Throwable e) {
                        ErrorLogger2.error("dbs", "ild", e);
                    }
                    try {
                        db.database.close();
                        db.database = null;
                    } catch (Throwable e) {
                        ErrorLogger2.error("dbs", "ild", e);
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh EntityDao on a shared DbHolder, which is created once under its own
     * double-checked lock. Any throwable is logged and turned into a null return, which
     * ensureDatabase reports as false.
     */
    public static EntityDao createOfflineDb(Context context) {
        try {
            Object cache = EntityDao.cache;
            if (DbHolder.instance == null) {
                synchronized (DbHolder.class) {
                    if (DbHolder.instance == null) {
                        DbHolder.instance = new DbHolder();
                    }
                }
            }
            return new EntityDao(context, DbHolder.instance);
        } catch (Throwable e) {
            ErrorLogger2.log("OfflineDB", "getDB", e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * target must be an AdLoader2. Nothing happens for a non-positive delay or when the loader has
     * no handler. Example: errorCount 500 with millis 200 becomes 700, which is stored under
     * "error" as "700". A TaskRunnable holding this bridge is then posted 660000 ms (11 minutes)
     * later.
     */
    @Override
    public void onRetryDelay(int millis) {
        AdLoader2 loader = (AdLoader2) this.target;
        if (millis > 0 && AdLoader2.getHandler(loader) != null) {
            // initState runs before each read of loader.state, since state may still be null.
            if (loader.state == null) {
                loader.initState();
            }
            AdRetryCounter retry = (AdRetryCounter) loader.state.source;
            if (millis > 0) {
                long j = retry.errorCount;
                retry.errorCount = j + millis;
            }
            if (loader.state == null) {
                loader.initState();
            }
            AdLoader2.putValue(loader, "error", String.valueOf(((AdRetryCounter) loader.state.source).errorCount));
            AdLoader2.getHandler(loader).postDelayed(new TaskRunnable(28, this), 660000L);
        }
    }

    /**
     * Returns a new list, empty when no database can be opened, holding each AdRecord row that
     * queryAll returns.
     */
    public ArrayList getCachedAds() {
        ArrayList ads = new ArrayList();
        if (!ensureDatabase()) {
            return ads;
        }
        for (Object adRecord : offlineDb.queryAll("", AdRecord.class)) {
            ads.add((AdRecord) adRecord);
        }
        return ads;
    }

    /**
     * Resumes the suspended coroutine with a failure, so the awaiting caller gets t thrown at its
     * suspension point.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        ((CancellableContinuationImpl) this.target).resumeWith(ResultKt.createFailure(t));
    }

    /**
     * A successful status with a null body is turned into a KotlinNullPointerException naming the service
     * and method from the request's Invocation tag. Any unsuccessful status resumes with an
     * HttpException.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // target must be the continuation of the coroutine awaiting this call.
        CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.target;
        // Checks the raw HTTP status, which counts as successful for codes 200 to 299.
        if (response.raw().isSuccessful()) {
            Object obj = response.body();
            if (obj == null) {
                Object tag = call.request().tag(Invocation.class);
                Invocation invocation = (Invocation) tag;
                KotlinNullPointerException nullBody = new KotlinNullPointerException("Response from " + invocation.service().getName() + '.' + invocation.method().getName() + " was null but response body type was declared as non-null");
                continuation.resumeWith(ResultKt.createFailure(nullBody));
                return;
            }
            // A non-null body resumes the coroutine normally, with the body as its value.
            continuation.resumeWith(obj);
            return;
        }
        HttpException httpException = new HttpException(response);
        continuation.resumeWith(ResultKt.createFailure(httpException));
    }

    /**
     * target must be a NetworkContext; a null one gives null. tipsRequest.type acts as the attempt
     * limit and is set to 1, so one NetworkException ends the loop: i becomes 1, the retry branch
     * is skipped and the failure is reported at once.
     */
    public Map requestNetworkMap(BatchRequestParam requestParam) throws AmapException {
        NetworkContext networkContext = (NetworkContext) this.target;
        if (networkContext != null) {
            Context context = networkContext.context;
            TipsRequest tipsRequest = new TipsRequest(1);
            tipsRequest.context = context;
            tipsRequest.requestParam = requestParam;
            tipsRequest.type = 1;
            int i = 0;
            HashMap result = null;
            while (i < tipsRequest.type) {
                try {
                    // The proxy is looked up again on each attempt.
                    tipsRequest.setProxy(ProxyUtils.getProxy(tipsRequest.context));
                    NetworkResponse byteAndHeader2 = com.amap.api.navi.core.network.b.a(true, tipsRequest);
                    // When no response comes back, null data is passed to parseBatchIds, and the
                    // method can still return null.
                    result = TipsRequest.parseBatchIds(byteAndHeader2 != null ? byteAndHeader2.data : null);
                    // Setting i to the limit ends the loop after a successful attempt.
                    i = tipsRequest.type;
                } catch (NetworkException e) {
                    i++;
                    // The detail text is kept here because the failure is reported with it after
                    // the sleep or retry checks.
                    String errorMsg2 = e.detail;
                    // While attempts remain it waits 1 s and tries again. An interrupt during that
                    // wait stops retrying and reports the failure through
                    // ErrorLogger.throwRuntime.
                    if (i < tipsRequest.type) {
                        try {
                            Thread.sleep(1000L);
                            continue;
                        } catch (InterruptedException interrupted) {
                            // The three connection-failure messages are reported as one shared
                            // message, and any other failure is reported with its detail text.
                            if ("http连接失败 - ConnectionException".equals(e.getMessage()) || "socket 连接异常 - SocketException".equals(e.getMessage()) || "服务器连接失败 - UnknownServiceException".equals(e.getMessage())) {
                                ErrorLogger.throwRuntime("http或socket连接失败 - ConnectionException");
                                return null;
                            }
                            ErrorLogger.throwRuntime(errorMsg2);
                            return null;
                        }
                    }
                    // On the last attempt the check also matches detail against the third
                    // string, which the interrupted path does not check.
                    if ("http连接失败 - ConnectionException".equals(e.getMessage()) || "socket 连接异常 - SocketException".equals(e.getMessage()) || "未知的错误".equals(errorMsg2) || "服务器连接失败 - UnknownServiceException".equals(e.getMessage())) {
                        // null is returned only if ErrorLogger.throwRuntime returns instead of
                        // throwing.
                        ErrorLogger.throwRuntime("http或socket连接失败 - ConnectionException");
                        return null;
                    } else {
                        ErrorLogger.throwRuntime(errorMsg2);
                        return null;
                    }
                } catch (AmapException e2) {
                    i++;
                    if (i >= tipsRequest.type) {
                        throw e2;
                    }
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Synchronized on this bridge. The record is saved keyed by its adcode, and its cache-key rows
     * are then replaced under its code field, not its adcode.
     */
    public synchronized void saveAd(AdcodeRecord adRecord) {
        if (!ensureDatabase()) {
            return;
        }
        String adcodeSource = AdcodeRecord.WHERE;
        offlineDb.save(adRecord, adcodeSource, adRecord.adcode);
        String fullAdCodes = adRecord.fullAdCodes;
        replaceCachedRecords(adRecord.code, fullAdCodes);
    }

    /**
     * Synchronized on this bridge. The record is removed by adcode, and its cache-key and status
     * rows are removed by code, matching how saveAd stores them.
     */
    public synchronized void removeAd(AdcodeRecord adRecord) {
        if (!ensureDatabase()) {
            return;
        }
        offlineDb.delete(AdcodeRecord.WHERE, AdcodeRecord.class, adRecord.adcode);
        offlineDb.delete(AdCacheKey.WHERE, AdCacheKey.class, adRecord.code);
        offlineDb.delete(AdStatusRecord.WHERE, AdStatusRecord.class, adRecord.code);
    }

    /**
     * Requires target to be a Context, as it is on the getInstance singleton. A failed creation
     * leaves offlineDb null, so the next call tries again.
     */
    public boolean ensureDatabase() {
        if (offlineDb == null) {
            offlineDb = createOfflineDb((Context) this.target);
        }
        return offlineDb != null;
    }

    /**
     * Only rows stored under the fixed code 000001 are removed, from all three tables; rows with
     * other codes remain.
     */
    public synchronized void clearAllAds() {
        if (!ensureDatabase()) {
            return;
        }
        offlineDb.delete("mAdcode='000001'", AdcodeRecord.class);
        offlineDb.delete(AdCacheKey.WHERE, AdCacheKey.class, "000001");
        offlineDb.delete(AdStatusRecord.WHERE, AdStatusRecord.class, "000001");
    }

    /**
     * When several rows match, the value of the first one returned is used. The result is null
     * when nothing matches or no database can be opened.
     */
    public synchronized String getAdcodeValue(String adcode) {
        if (!ensureDatabase()) {
            return null;
        }
        String sql = AdcodeRecord.WHERE;
        ArrayList rowCount = offlineDb.queryAll(sql, AdcodeRecord.class, adcode);
        if (rowCount.size() > 0) {
            return ((AdcodeRecord) rowCount.get(0)).value;
        }
        return null;
    }

    /**
     * target must be an AdLoadCoordinator. The new listener is stored before the previous ad is torn down.
     */
    public void loadRewardVideo(Activity activity, String deviceId, RewardAdListener rewardListener) {
        AdLoadCoordinator loader = (AdLoadCoordinator) this.target;
        // A null activity is reported through FailureHelper, and the previous ad and listener are
        // left untouched.
        if (activity == null) {
            FailureHelper.throwIllegalArgument("activity == null");
            return;
        }
        loader.listener = rewardListener;
        RewardAd rewardAd = (RewardAd) loader.adView;
        // The previous ad's mediation manager is destroyed before its reference is dropped, so
        // only one loaded ad is held at a time.
        if (rewardAd != null && rewardAd.getMediationManager() != null) {
            ((RewardAd) loader.adView).getMediationManager().destroy();
        }
        loader.adView = null;
        loader.adId = null;
        String ttRewardAdCode;
        try {
            // The SDK must be initialized and ready before a placement id is resolved. Either
            // failure reaches the listener and the coordinator, both with code -1 and the
            // exception's message.
            AdUtils.ensureInitialized();
            if (!AdUtils.isReady()) {
                throw new IllegalStateException("GroMore SDK is not ready yet.");
            }
            ttRewardAdCode = AdUtils.resolvePlacementId(deviceId, GroMoreManager.getConfig().rewardCode, "Reward");
        } catch (IllegalStateException e) {
            ((RewardAdListener) loader.listener).onLoadFailed(-1, e.getMessage());
            unnamed.AdError error = GroMoreManager.createErrorInfo(2, 12, deviceId);
            error.code = -1;
            error.message = e.getMessage();
            loader.dispatch(new AdStatusRecord(error));
            return;
        }
        // adId is set only after a placement id has been resolved, so it stays null after the
        // failure path.
        loader.adId = ttRewardAdCode;
        HashMap<String, String> hashMap = new HashMap<>();
        // Mediation options attached to the slot through mediationSlot below.
        OfflineMapRecord offlineMapRecord = new OfflineMapRecord();
        offlineMapRecord.enabled = false;
        offlineMapRecord.params = hashMap;
        offlineMapRecord.name = "Coins";
        offlineMapRecord.status = 100;
        offlineMapRecord.progress = 80.0f;
        offlineMapRecord.size = 80.0f;
        // Requests one ad of 640 x 320 for user "defaultUser", with autoplay and deep links
        // enabled.
        RewardSlot slot = new RewardSlot();
        slot.placementId = ttRewardAdCode;
        slot.adCount = 1;
        slot.supportDeepLink = true;
        slot.renderControl = false;
        slot.width = 640;
        slot.height = 320;
        slot.expressWidth = 0.0f;
        slot.expressHeight = 0.0f;
        slot.mediaExtra = null;
        slot.userId = "defaultUser";
        slot.orientation = 1;
        slot.autoPlay = true;
        slot.bidPayload = null;
        slot.rewardCount = 0;
        slot.rewardLabel = null;
        slot.creativeTag = null;
        slot.externalId = null;
        slot.extraParams = null;
        slot.renderType = 0;
        slot.abTag = null;
        slot.primaryId = null;
        slot.loadType = AdLoadType.UNKNOWN;
        slot.linkTag = null;
        slot.loadSequence = 0;
        slot.mediationSlot = offlineMapRecord;
        // A status record for the resolved placement is dispatched before loading starts. It is
        // built with arguments (2, 1), while the failure path uses (2, 12).
        unnamed.AdError errorInfo2 = GroMoreManager.createErrorInfo(2, 1, ttRewardAdCode);
        loader.dispatch(new AdStatusRecord(errorInfo2));
        AdUtils.ensureInitialized();
        // The load result is delivered to a RewardVideoCallback holding this coordinator and
        // placement id.
        SdkHolder.sdkInstance.getAdManager().createAdNative(activity).loadRewardVideoAd(slot, new RewardVideoCallback(loader, ttRewardAdCode, false));
    }

    /**
     * target must be a GdtInitAdapter. The clicked index is forwarded under key 8095 of event
     * 8212. Without an init config or its callback, the click is dropped.
     */
    @Override
    public void onButtonClick(int i) {
        GdtInitAdapter initAdapter = (GdtInitAdapter) this.target;
        MediationInitConfig initConfig = initAdapter.initConfig;
        if (initConfig != null && initConfig.getInitCallback() != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdBridgeUtils.putEvent(8212, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(8095, i);
            initAdapter.initConfig.getInitCallback().apply(sparseArray);
        }
    }

    /**
     * target must be a RewardVideoAdapter. Events reach the listener only after onADLoad or
     * onVideoCached has created adWrapper; earlier events are dropped.
     */
    @Override
    public void onADClick() {
        AdLog.debug("adn onADClick");
        RewardAdWrapper kjCallback = ((RewardVideoAdapter) this.target).adWrapper;
        if (kjCallback != null && kjCallback.listener != null) {
            SparseArray sparseArray = new SparseArray();
            AdBridgeUtils.putEvent(60004, sparseArray, -99999987, -99999985, Void.class);
            kjCallback.listener.apply(sparseArray);
        }
    }

    @Override
    public void onADClicked() {
        // kind 10 means the target is a NativeAdWrapper; any other kind means it is a
        // NativeExpressWrapper.
        switch (kind) {
            case 10:
                AdLog.debug("onADClicked");
                ((NativeAdWrapper) this.target).notifyClicked();
                return;
            default:
                AdLog.debug("onADClicked");
                ((NativeExpressWrapper) this.target).notifyClicked();
                return;
        }
    }

    @Override
    public void onADClose() {
        AdLog.debug("adn onADClose");
        RewardAdWrapper kjCallback = ((RewardVideoAdapter) this.target).adWrapper;
        if (kjCallback != null && kjCallback.listener != null) {
            SparseArray sparseArray = new SparseArray();
            AdBridgeUtils.putEvent(60006, sparseArray, -99999987, -99999985, Void.class);
            kjCallback.listener.apply(sparseArray);
        }
    }

    @Override
    public void onADError(AdError error) {
        int kind = this.kind;
    }

    @Override
    public void onADExpose() {
    }

    /**
     * Both target types receive the same event 60009, and neither receives it when its callback is
     * null.
     */
    @Override
    public void onADExposed() {
        int kind = this.kind;
        AdLog.debug("onADExposed");
        Object target = this.target;
        switch (kind) {
            case 10: {
                NativeAdWrapper nativeAd = (NativeAdWrapper) target;
                if (nativeAd.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    AdBridgeUtils.putEvent(60009, sparseArray, -99999987, -99999985, Void.class);
                    nativeAd.callback.apply(sparseArray);
                }
                return;
            }
            default: {
                NativeExpressWrapper androidRewardVideoBridge = (NativeExpressWrapper) target;
                if (androidRewardVideoBridge.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    AdBridgeUtils.putEvent(60009, sparseArray, -99999987, -99999985, Void.class);
                    androidRewardVideoBridge.callback.apply(sparseArray);
                }
                return;
            }
        }
    }

    /**
     * The first of onADLoad and onVideoCached to run with a callback set wraps rewardVideoAd, and
     * that wrapper is reused afterwards. Event 60000 carries it under key 50005. With no callback
     * set, no wrapper is made, so later show, click and reward events are dropped.
     */
    @Override
    public void onADLoad() {
        AdLog.debug("adn onADLoad");
        RewardVideoAdapter gdtAppDialogListenerBridge = (RewardVideoAdapter) this.target;
        if (gdtAppDialogListenerBridge.callback != null) {
            if (gdtAppDialogListenerBridge.adWrapper == null) {
                RewardVideoAD rewardVideoAd = gdtAppDialogListenerBridge.rewardVideoAd;
                RewardAdWrapper wrapper = new RewardAdWrapper(1);
                wrapper.rewardVideoAd = rewardVideoAd;
                gdtAppDialogListenerBridge.adWrapper = wrapper;
            }
            SparseArray args = new SparseArray();
            args.put(-99999987, 60000);
            args.put(-99999985, null);
            args.put(50005, gdtAppDialogListenerBridge.adWrapper);
            gdtAppDialogListenerBridge.callback.apply(args);
        }
    }

    /**
     * Only the first ad in the list is wrapped and sent as event 60000 under key 50005. A null or
     * empty list sends nothing. Each call builds a new wrapper whose SharedTask refers back to it.
     */
    @Override
    public void onADLoaded(List<NativeUnifiedADData> nativeAds) {
        AdLog.debug("onADLoaded native list = " + nativeAds + " list.size = " + (nativeAds != null ? nativeAds.size() : 0));
        NativeAdLoader tkCallback = (NativeAdLoader) this.target;
        if (tkCallback.callback != null && nativeAds != null && nativeAds.size() > 0) {
            SparseArray args = new SparseArray();
            args.put(-99999987, 60000);
            args.put(-99999985, null);
            NativeUnifiedADData bean = (NativeUnifiedADData) nativeAds.get(0);
            NativeAdWrapper ajNativeAd = new NativeAdWrapper();
            ajNativeAd.released = false;
            ajNativeAd.task = new SharedTask(12, ajNativeAd);
            ajNativeAd.adData = bean;
            args.put(50005, ajNativeAd);
            tkCallback.callback.apply(args);
        }
    }

    @Override
    public void onADShow() {
        AdLog.debug("adn onADShow");
        RewardAdWrapper kjCallback = ((RewardVideoAdapter) this.target).adWrapper;
        if (kjCallback != null && kjCallback.listener != null) {
            SparseArray sparseArray = new SparseArray();
            AdBridgeUtils.putEvent(60002, sparseArray, -99999987, -99999985, Void.class);
            kjCallback.listener.apply(sparseArray);
        }
    }

    @Override
    public void onADStatusChanged() {
        int kind = this.kind;
    }

    /**
     * The SDK error is wrapped in an ErrorInfoBridge under key 50006 and sent as event 60001;
     * adWrapper is left as it is.
     */
    @Override
    public void onError(AdError error) {
        AdLog.debug("adnOnError adError = " + error);
        RewardVideoAdapter gdtAppDialogListenerBridge = (RewardVideoAdapter) this.target;
        if (gdtAppDialogListenerBridge.callback != null) {
            SparseArray args = new SparseArray();
            args.put(-99999987, 60001);
            args.put(-99999985, null);
            args.put(50006, new ErrorInfoBridge(error));
            gdtAppDialogListenerBridge.callback.apply(args);
        }
    }

    /**
     * The whole no-ad case is handled by NativeAdLoader.handleNoAd with this target.
     */
    @Override
    public void onNoAD(AdError error) {
        AdLog.debug("onNoAD adError = " + error);
        NativeAdLoader.handleNoAd((NativeAdLoader) this.target, error);
    }

    /**
     * The SDK's reward map is passed on unchanged under key 50010 of event 60007.
     */
    @Override
    public void onReward(Map map) {
        AdBridgeUtils.logValue("adn onReward map = ", map);
        RewardAdWrapper kjCallback = ((RewardVideoAdapter) this.target).adWrapper;
        if (kjCallback != null && kjCallback.listener != null) {
            SparseArray sparseArray = new SparseArray();
            AdBridgeUtils.putEvent(60007, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(50010, map);
            kjCallback.listener.apply(sparseArray);
        }
    }

    /**
     * Same as onADLoad except for the event code, 60003, so the wrapper sent is the same object
     * either way.
     */
    @Override
    public void onVideoCached() {
        AdLog.debug("adn onVideoCached");
        RewardVideoAdapter gdtAppDialogListenerBridge = (RewardVideoAdapter) this.target;
        if (gdtAppDialogListenerBridge.callback != null) {
            if (gdtAppDialogListenerBridge.adWrapper == null) {
                RewardVideoAD rewardVideoAd = gdtAppDialogListenerBridge.rewardVideoAd;
                RewardAdWrapper wrapper = new RewardAdWrapper(1);
                wrapper.rewardVideoAd = rewardVideoAd;
                gdtAppDialogListenerBridge.adWrapper = wrapper;
            }
            SparseArray args = new SparseArray();
            args.put(-99999987, 60003);
            args.put(-99999985, null);
            args.put(50005, gdtAppDialogListenerBridge.adWrapper);
            gdtAppDialogListenerBridge.callback.apply(args);
        }
    }

    /**
     * kind 11 means the target is a GdtMediationNativeAd notified directly; any other kind means
     * it is a NativeVideoWrapper.
     */
    @Override
    public void onVideoClicked() {
        switch (kind) {
            case 11:
                ((GdtMediationNativeAd) this.target).notifyOnClickAd();
                return;
            default:
                AdLog.debug("onVideoCompleted");
                ((NativeVideoWrapper) this.target).notifyClicked();
                return;
        }
    }

    @Override
    public void onVideoComplete() {
        AdLog.debug("adn onVideoComplete");
        RewardAdWrapper kjCallback = ((RewardVideoAdapter) this.target).adWrapper;
        if (kjCallback != null && kjCallback.listener != null) {
            SparseArray sparseArray = new SparseArray();
            AdBridgeUtils.putEvent(60005, sparseArray, -99999987, -99999985, Void.class);
            kjCallback.listener.apply(sparseArray);
        }
    }

    @Override
    public void onVideoCompleted() {
        switch (kind) {
            case 11:
                ((GdtMediationNativeAd) this.target).notifyOnVideoComplete();
                return;
            default: {
                AdLog.debug("onVideoCompleted");
                NativeVideoWrapper androidRewardVideoBridge = (NativeVideoWrapper) this.target;
                if (androidRewardVideoBridge.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    AdBridgeUtils.putEvent(60005, sparseArray, -99999987, -99999985, Void.class);
                    androidRewardVideoBridge.callback.apply(sparseArray);
                }
                return;
            }
        }
    }

    /**
     * For kind 11 a null error is replaced by code 80004 with "error is null". Otherwise the error
     * is wrapped as it is, null included, under key 50006 of event 60010.
     */
    @Override
    public void onVideoError(AdError error) {
        switch (kind) {
            case 11: {
                MediationNativeAd nativeAd = (GdtMediationNativeAd) this.target;
                if (error != null) {
                    nativeAd.notifyOnVideoError(error.getErrorCode(), error.getErrorMsg());
                } else {
                    nativeAd.notifyOnVideoError(80004, "error is null");
                }
                return;
            }
            default: {
                AdLog.debug("onVideoError adError = " + error);
                NativeVideoWrapper androidRewardVideoBridge = (NativeVideoWrapper) this.target;
                if (androidRewardVideoBridge.callback != null) {
                    SparseArray args = new SparseArray();
                    args.put(-99999987, 60010);
                    args.put(-99999985, Void.class);
                    args.put(50006, new ErrorInfoBridge(error));
                    androidRewardVideoBridge.callback.apply(args);
                }
                return;
            }
        }
    }

    @Override
    public void onVideoInit() {
        int kind = this.kind;
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
        int kind = this.kind;
    }

    @Override
    public void onVideoLoading() {
        int kind = this.kind;
    }

    /**
     * The pause, resume and start callbacks share one shape: kind 11 notifies the mediation ad,
     * and any other kind sends event 60019, 60020 or 60018 to the video wrapper's callback when it
     * has one.
     */
    @Override
    public void onVideoPause() {
        switch (kind) {
            case 11:
                ((GdtMediationNativeAd) this.target).notifyOnVideoPause();
                return;
            default: {
                AdLog.debug("onVideoPause");
                NativeVideoWrapper androidRewardVideoBridge = (NativeVideoWrapper) this.target;
                if (androidRewardVideoBridge.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    AdBridgeUtils.putEvent(60019, sparseArray, -99999987, -99999985, Void.class);
                    androidRewardVideoBridge.callback.apply(sparseArray);
                }
                return;
            }
        }
    }

    @Override
    public void onVideoReady() {
        int kind = this.kind;
    }

    @Override
    public void onVideoResume() {
        switch (kind) {
            case 11:
                ((GdtMediationNativeAd) this.target).notifyOnVideoResume();
                return;
            default: {
                AdLog.debug("onVideoResume");
                NativeVideoWrapper androidRewardVideoBridge = (NativeVideoWrapper) this.target;
                if (androidRewardVideoBridge.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    AdBridgeUtils.putEvent(60020, sparseArray, -99999987, -99999985, Void.class);
                    androidRewardVideoBridge.callback.apply(sparseArray);
                }
                return;
            }
        }
    }

    @Override
    public void onVideoStart() {
        switch (kind) {
            case 11:
                ((GdtMediationNativeAd) this.target).notifyOnVideoStart();
                return;
            default: {
                AdLog.debug("onVideoStart");
                NativeVideoWrapper androidRewardVideoBridge = (NativeVideoWrapper) this.target;
                if (androidRewardVideoBridge.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    AdBridgeUtils.putEvent(60018, sparseArray, -99999987, -99999985, Void.class);
                    androidRewardVideoBridge.callback.apply(sparseArray);
                }
                return;
            }
        }
    }

    @Override
    public void onVideoStop() {
        int kind = this.kind;
    }

    /**
     * target must be an AppBarLayout. The insets are kept only when the layout fits system
     * windows, and null is kept otherwise. Private fields are reached through MemberAccess, and
     * the layout is updated only when the kept insets change. The insets passed in are always
     * returned as they are.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        WindowInsetsCompat newInsets = appBarLayout.getFitsSystemWindows() ? windowInsets : null;
        if (!ObjectsCompat.equals(MemberAccess.get(appBarLayout, AppBarLayout.class, "lastInsets"), newInsets)) {
            MemberAccess.set(appBarLayout, AppBarLayout.class, "lastInsets", newInsets);
            // Drawing is turned on only when a status-bar foreground exists and the top inset is
            // positive; otherwise the view skips drawing.
            appBarLayout.setWillNotDraw(!(MemberAccess.get(appBarLayout, AppBarLayout.class, "statusBarForeground") != null && MemberAccess.callInt(appBarLayout, AppBarLayout.class, "getTopInset") > 0));
            appBarLayout.requestLayout();
        }
        return windowInsets;
    }

    @Override
    public void apply(Typeface typeface) {
        // target must be the CollapsingTextHelper; the loaded font becomes its collapsed-state
        // typeface.
        CollapsingTextHelper textHelper = (CollapsingTextHelper) this.target;
        textHelper.setCollapsedTypeface(typeface);
    }

    /**
     * Builds a cached pool: no core threads, no thread limit, and a SynchronousQueue, so each task
     * goes straight to an idle thread or a new one. Idle threads end after 60 s.
     */
    public AdSdkBridge(ThreadFactory threadFactory) {
        this.kind = 8;
        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        TimeUnit unit = TimeUnit.SECONDS;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
    }

    /**
     * General constructor; the caller must pair kind and target as the callbacks expect.
     */
    public AdSdkBridge(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 4: one sampled level from the decibel sampler, shown on the meter and as text.
     */
    @Override
    public void onDecibel(double decibel) {
        DecibelActivity activity = (DecibelActivity) this.target;
        activity.meterView.setDecibelWithAnim((float) decibel);
        // One decimal place, with Locale.CHINA giving a dot separator: 63.47 is shown as "63.5
        // dB".
        activity.dbValueView.setText(String.format(Locale.CHINA, "%.1f dB", decibel));
    }

    /**
     * Kind 4: the recorder could not start; the message is toasted and the page returns to its
     * start state.
     */
    @Override
    public void onError(String message) {
        DecibelActivity activity = (DecibelActivity) this.target;
        // The sampler is stopped before the running flag and button label are reset, so no further
        // readings arrive once the page shows its start state.
        activity.soundSampler.stop();
        activity.running = false;
        activity.controlButton.setText(R.string.tool_decibel_start);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
