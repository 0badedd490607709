/*
 * Loads ads and reports their status, with one class playing several roles: each constructor fixes
 * adType and reuses the four Object slots for different types, so a slot's meaning depends on
 * which constructor built the instance. loadAd builds a session, validates it with the
 * FailureHelper in adId and a business-key check, wraps the caller's listener, then branches on ad
 * format and returns a show controller. Banner and full-screen loads run on a second coordinator
 * reached through an adapter's target: it clears its old ad, resolves the placement id, dispatches
 * a start status and sends a slot request to the SDK. showAd arms a five-second timeout around
 * loadAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.fenrizo.ads.gromore.GroMoreManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** Multi-purpose holder; {@link #adType} selects which role an instance plays. */
public final class AdLoadCoordinator {
    /**
     * Role selector fixed by the constructor: 0 for the loader role used by loadAd and showAd, 1
     * for the parameter container, and other values for callback and holder roles; dispatch only
     * distinguishes 3 from the rest.
     */
    public final int adType;
    /**
     * Its type follows adType: an AdLoader in role 0, a LinkedHashMap read by addParam in role 1,
     * and the holder, callback, source, record or string passed in for the other roles.
     */
    public Object cache;
    /**
     * In the loading roles this holds the previously loaded SDK ad, which the banner path and
     * loadFullScreenAd release and set to null before each new request; createWrapper reads it as
     * a WrapperFactory.
     */
    public Object adView;
    /**
     * Replaced with the caller's listener before every banner or full-screen load, so errors and
     * results reach the most recent caller; in role 0 it holds an IntBox read by showAd.
     */
    public Object listener;
    /**
     * In role 0 a FailureHelper that rejects sessions early; in the loading roles the resolved
     * placement id, which stays null until resolution succeeds.
     */
    public Object adId;

    /**
     * Role 1: the LinkedHashMap keeps parameters in insertion order for addParam.
     */
    public AdLoadCoordinator() {
        this.adType = 1;
        this.cache = new LinkedHashMap<>();
        this.adView = new LinkedHashMap<>();
        this.listener = new ArrayList<>();
        this.adId = new ArrayList<>();
    }

    /**
     * Role 0: loader performs the actual loads and the FailureHelper in adId screens each session
     * before any SDK call.
     */
    public AdLoadCoordinator(AdLoader loader) {
        this.adType = 0;
        CallbackWithCode callback = Defaults.callback;
        this.listener = new IntBox(new IntBox(7));
        this.adView = callback;
        this.adId = new FailureHelper(1);
        this.cache = loader;
    }

    /**
     * Leaves all four slots null; any method that casts a slot needs it set first.
     */
    public AdLoadCoordinator(int adType) {
        this.adType = adType;
    }

    public AdLoadCoordinator(AdRequestCallback holder, Activity context, List listener, Runnable finish) {
        this.adType = 5;
        this.cache = holder;
        this.adView = context;
        this.listener = listener;
        this.adId = finish;
    }

    /**
     * Role 3: dispatch also forwards each record to the FullScreenLoadListener created here.
     */
    public AdLoadCoordinator(CallbackWithCode callback) {
        this.adType = 3;
        this.listener = new FullScreenLoadListener();
        this.cache = callback;
    }

    /**
     * Role 2: the FeedbackCallback is created here and the source is kept in cache.
     */
    public AdLoadCoordinator(AdEventSource source) {
        this.adType = 2;
        this.listener = new FeedbackCallback();
        this.cache = source;
    }

    public AdLoadCoordinator(WebViewActivity activity, String cacheValue, String viewValue, String listenerValue) {
        this.adType = 8;
        this.adId = activity;
        this.cache = cacheValue;
        this.adView = viewValue;
        this.listener = listenerValue;
    }

    /**
     * Every role reports to the shared event sink on the manager's config loader; role 3 then also
     * passes the record to its own listener, so the sink always sees it first.
     */
    public void dispatch(AdStatusRecord record) {
        switch (this.adType) {
            case 2:
                StatusSink sink = (StatusSink) GroMoreManager.configLoader.eventSink;
                sink.report(record);
                break;
            case 3:
                FullScreenLoadListener statusListener = (FullScreenLoadListener) this.listener;
                StatusSink statusSink = (StatusSink) GroMoreManager.configLoader.eventSink;
                statusSink.report(record);
                statusListener.onStatus(record);
                break;
            default:
                StatusSink defaultSink = (StatusSink) GroMoreManager.configLoader.eventSink;
                defaultSink.report(record);
                break;
        }
    }

    /**
     * Returns an object the caller can keep even when loading fails: validation failures return
     * FeedbackCallback.NO_OP after notifying the listener, and other failures still return a
     * controller.
     */
    public AdInstance loadAd(Activity activity, AdConfig config, String cfgType, ListenerWrapper callback) {
        // Also the early-return flag: it stays NO_OP only when the business-key check below fails
        // and is set to null otherwise.
        FeedbackCallback result = FeedbackCallback.NO_OP;
        AdSession builder = new AdSession(config);
        builder.secondary = cfgType;
        AdLoader session = new AdLoader(builder);
        String configId = (String) session.config;

        // A non-null result describes why the session is rejected; it goes to the raw callback
        // because the wrapper is not built yet.
        AdConfig invalidConfig = ((FailureHelper) this.adId).resolveKey(session);
        FeedbackCallback handled;
        if (invalidConfig == null) {
            handled = null;
        } else {
            callback.onLoadFailed(invalidConfig);
            handled = result;
        }
        if (handled != null) {
            return handled;
        }

        AdLoader cache = (AdLoader) this.cache;
        // From here on, failures are reported through the wrapper instead of the raw callback.
        AdWrapper delegate = this.createWrapper(activity, session, callback);
        cache.getClass();

        // Second check, on the session's context and config id.
        AdConfig configInvalid = AdKeyValidator.validateBusinessKey((AdConfig) session.context, (String) session.config);
        if (configInvalid == null) {
            result = null;
        } else {
            delegate.onLoadFailed(configInvalid);
        }
        if (result != null) {
            return result;
        }

        // Format 1: the first relay step links the show controller to the second, which links to
        // the wrapper, and startWithTimeout starts the splash task with that chain.
        if (AdUtils.getAdFormat(session) == 1) {
            ScreenEventRouter router = new ScreenEventRouter();
            AdShowController showController = new AdShowController(router, null, null, null, configId);
            ListenerRelay step2 = new ListenerRelay(1, delegate, session);
            ListenerRelay step1 = new ListenerRelay(0, showController, step2);
            SplashShowTask task = new SplashShowTask(router, activity, null, session, step1, 0);
            AdLoader.startWithTimeout(showController, step1, task);
            return showController;
        } else if (AdUtils.getAdFormat(session) == 2) {
            AdSdkBridge host = new AdSdkBridge(5);
            AdShowController showController = new AdShowController(null, host, null, null, configId);
            String placementId = AdUtils.getPlacementId(session);
            AtomicBoolean completed = new AtomicBoolean(false);
            RewardCallback holder = new RewardCallback(null, session, delegate, completed);
            host.loadRewardVideo(activity, placementId, holder);
            return showController;
        } else if (AdUtils.getAdFormat(session) != 3) {
            if (AdUtils.getAdFormat(session) == 4) {
                GdtAdAdapter adapter = new GdtAdAdapter();
                AdShowController showController = new AdShowController(null, null, null, adapter, configId);
                String placementId = AdUtils.getPlacementId(session);
                BannerCallback holder = new BannerCallback(delegate, session);

                // The adapter's target is another coordinator holding banner state; its old banner
                // is destroyed and its id cleared before the new request, so a failed load leaves
                // neither behind.
                AdLoadCoordinator bannerLoader = (AdLoadCoordinator) adapter.target;
                bannerLoader.listener = holder;
                com.byazt.kwh.c oldBanner = (com.byazt.kwh.c) bannerLoader.adView;
                if (oldBanner != null) {
                    oldBanner.destroy();
                }
                bannerLoader.adView = null;
                bannerLoader.adId = null;

                String bannerPlacementId;
                // An IllegalStateException from initialization, the readiness check or placement
                // resolution is reported as code -1 to the listener and as a status record built
                // with codes 6 and 12, and the controller is still returned.
                try {
                    AdUtils.ensureInitialized();
                    if (!AdUtils.isReady()) {
                        throw new IllegalStateException("GroMore SDK is not ready yet.");
                    }
                    GroMoreManager.getConfig().getClass();
                    bannerPlacementId = AdUtils.resolvePlacementId(placementId, null, "Banner");
                } catch (IllegalStateException error) {
                    ((FeedbackCallback) bannerLoader.listener).onError(-1, error.getMessage());
                    AdError info = GroMoreManager.createErrorInfo(6, 12, placementId);
                    info.code = -1;
                    info.message = error.getMessage();
                    bannerLoader.dispatch(new AdStatusRecord(info));
                    return showController;
                }
                bannerLoader.adId = bannerPlacementId;

                // Banner size is 320 by 150 density-independent units in pixels: at density 2.0
                // the request asks for 640 by 300.
                int width = Math.round(320.0F * activity.getResources().getDisplayMetrics().density);
                int height = Math.round(150.0F * activity.getResources().getDisplayMetrics().density);
                HashMap extras = new HashMap<>();
                OfflineMapRecord mediationSlot = new OfflineMapRecord();
                // Banner slots disable this flag, while the full-screen path enables it.
                mediationSlot.enabled = false;
                mediationSlot.params = extras;
                mediationSlot.name = "";
                mediationSlot.status = 0;
                mediationSlot.progress = 80.0F;
                mediationSlot.size = 80.0F;
                RewardSlot request = new RewardSlot();
                request.placementId = bannerPlacementId;
                request.adCount = 1;
                request.supportDeepLink = true;
                request.renderControl = false;
                request.width = width;
                request.height = height;
                request.expressWidth = 0.0F;
                request.expressHeight = 0.0F;
                request.mediaExtra = null;
                request.userId = "defaultUser";
                request.orientation = 2;
                request.autoPlay = true;
                request.bidPayload = null;
                request.rewardCount = 0;
                request.rewardLabel = null;
                request.creativeTag = null;
                request.externalId = null;
                request.extraParams = null;
                request.renderType = 0;
                request.abTag = null;
                request.primaryId = null;
                request.loadType = AdLoadType.UNKNOWN;
                request.linkTag = null;
                request.loadSequence = 0;
                request.mediationSlot = mediationSlot;

                // The start status, built with codes 6 and 1, is dispatched before the SDK request
                // is made.
                AdError info = GroMoreManager.createErrorInfo(6, 1, bannerPlacementId);
                bannerLoader.dispatch(new AdStatusRecord(info));
                // Initialization is checked again right before sdkInstance is read.
                AdUtils.ensureInitialized();
                SdkHolder.sdkInstance.getAdManager().createAdNative(activity)
                        .loadBannerExpressAd(request, new BannerLoadListener(bannerLoader, bannerPlacementId));
                return showController;
            } else if (AdUtils.getAdFormat(session) == 5) {
                // Feed and draw formats need a container view that this method does not take, so
                // they fail at once with a message.
                return AdLoader.failWithMessage(session, delegate, "Feed container is required.");
            } else if (AdUtils.getAdFormat(session) == 6) {
                return AdLoader.failWithMessage(session, delegate, "Draw container is required.");
            } else {
                // Any other format fails with code -9001 and gets an empty controller with no
                // config id.
                AdConfig unavailable = new AdConfig(-9001, 0, "Ad implementation is not connected yet.");
                delegate.onLoadFailed(unavailable);
                return new AdShowController(null, null, null, null, null);
            }
        } else {
            // Format 3: the handler wraps the adapter for the controller, and the load runs on the
            // adapter's target through loadFullScreenAd.
            GdtAdAdapter box = new GdtAdAdapter();
            AdHandler handler = new AdHandler(5, box);
            AdShowController showController = new AdShowController(null, null, handler, null, configId);
            String placementId = AdUtils.getPlacementId(session);
            CompletionCallback holder2 = new CompletionCallback(null, delegate, session);

            ((AdLoadCoordinator) box.target).loadFullScreenAd(activity, placementId, holder2);
            return showController;
        }
    }

    /**
     * A null context goes to FailureHelper.throwIllegalArgument and returns before any state
     * changes.
     */
    public void loadFullScreenAd(Context context, String placementId, FullScreenLoadListener listener) {
        if (context == null) {
            String str = "context == null";
            FailureHelper.throwIllegalArgument(str);
            return;
        }

        // Set first so that every error path below reports to this caller.
        this.listener = listener;
        // The previous ad's mediation manager, if any, is destroyed before the slot is cleared.
        com.byazt.kwh.or ad = (com.byazt.kwh.or) this.adView;
        if (ad != null) {
            if (((com.byazt.kwh.or) adView).getMediationManager() != null) {
                ((com.byazt.kwh.or) adView).getMediationManager().destroy();
            }
        }
        this.adView = null;
        this.adId = null;

        String safePlacementId;
        try {
            AdUtils.ensureInitialized();
            if (!AdUtils.isReady()) {
                throw new IllegalStateException("GroMore SDK is not ready yet.");
            }
            // The caller's id and the config's full-screen id are both passed to
            // resolvePlacementId.
            safePlacementId = AdUtils.resolvePlacementId(
                    placementId, GroMoreManager.getConfig().fullScreenAdId, "Full screen");
        } catch (IllegalStateException error) {
            FullScreenLoadListener holder = (FullScreenLoadListener) this.listener;
            String message = error.getMessage();
            holder.onLoadError(-1, message);

            // Same error reporting as the banner path, but the status record is built with codes 5
            // and 12.
            AdError info = GroMoreManager.createErrorInfo(5, 12, placementId);
            String message2 = error.getMessage();
            info.code = -1;
            info.message = message2;
            AdStatusRecord record = new AdStatusRecord(info);
            this.dispatch(record);
            return;
        }
        this.adId = safePlacementId;

        AdError info2 = GroMoreManager.createErrorInfo(5, 1, safePlacementId);
        AdStatusRecord record2 = new AdStatusRecord(info2);
        this.dispatch(record2);

        AdUtils.ensureInitialized();
        com.byazt.zh.AdNative adNative = SdkHolder.sdkInstance.getAdManager().createAdNative(context);
        // Blank or whitespace-only ids are sent as null; for example "  " becomes null.
        String placementId2 = safePlacementId != null && !safePlacementId.trim().isEmpty() ? safePlacementId : null;
        HashMap extras = new HashMap<>();
        OfflineMapRecord mediationSlot = new OfflineMapRecord();
        mediationSlot.enabled = true;
        mediationSlot.params = extras;
        mediationSlot.name = "";
        mediationSlot.status = 0;
        mediationSlot.progress = 80.0F;
        mediationSlot.size = 80.0F;
        RewardSlot request = new RewardSlot();
        request.placementId = placementId2;
        request.adCount = 1;
        request.supportDeepLink = true;
        request.renderControl = false;
        // Full-screen requests use a fixed 640 by 320 size and orientation 1, where banners use
        // scaled sizes and orientation 2.
        request.width = 640;
        request.height = 320;
        request.expressWidth = 0.0F;
        request.expressHeight = 0.0F;
        request.mediaExtra = null;
        request.userId = "defaultUser";
        request.orientation = 1;
        request.autoPlay = true;
        request.bidPayload = null;
        request.rewardCount = 0;
        request.rewardLabel = null;
        request.creativeTag = null;
        request.externalId = null;
        request.extraParams = null;
        request.renderType = 0;
        request.abTag = null;
        request.primaryId = null;
        request.loadType = AdLoadType.LOAD;
        request.linkTag = null;
        request.loadSequence = 0;
        request.mediationSlot = mediationSlot;
        // The AdLoader built from this coordinator and the resolved id is the listener the SDK
        // reports to.
        AdLoader loaderAd = new AdLoader(this, safePlacementId);
        adNative.loadFullScreenVideoAd(request, loaderAd);
    }

    /**
     * Only for role 1, where cache is a LinkedHashMap; values are passed through trimToNull and
     * skipped when that yields null, and a repeated key replaces the value but keeps its original
     * position.
     */
    public void addParam(String key, String value) {
        Map params = (LinkedHashMap) this.cache;
        value = DeviceAssetUtils.trimToNull(value);
        if (params != null && value != null) {
            params.put(key, value);
        }
    }

    /**
     * If the activity is missing, finishing or destroyed, or the FailureHelper rejects the
     * session, onFinished runs at once; otherwise it is wrapped in a FinishRunnable shared by the
     * timeout task and the load callback.
     */
    public void showAd(Activity activity, AdConfig config, String cfgType, ActivityRunnable onFinished) {
        AdSession builder = new AdSession(config);
        builder.secondary = cfgType;
        AdLoader session = new AdLoader(builder);

        IntBox canShow = (IntBox) this.listener;
        boolean result = activity != null && !activity.isFinishing() && !activity.isDestroyed() &&
                ((FailureHelper) this.adId).resolveKey(session) == null;
        canShow.getClass();

        if (result) {
            FinishRunnable callback = new FinishRunnable(onFinished);
            DestroyableRef ref = new DestroyableRef();
            AtomicBoolean completed = new AtomicBoolean(false);
            TaskRunnable2 timeoutTask = new TaskRunnable2(1, completed, ref, callback);
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // The 5000 ms timeout runs on the main looper, and Math.max keeps the delay
            // non-negative.
            mainHandler.postDelayed(timeoutTask, Math.max(0, 5000));
            // Pairs the handler with its task so the catch block can cancel the pending timeout.
            TimeoutHandle timeoutHandle = new TimeoutHandle(mainHandler, timeoutTask);

            try {
                TimeoutCallback holder = new TimeoutCallback(completed, timeoutHandle, ref, callback);
                AdWrapper listener = this.createWrapper(activity, session, holder);
                AdInstance adInstance = ((AdLoader) this.cache).loadAd(activity, session, listener);
                // The ref gets its target only after loadAd returns, so a timeout during loading
                // marks it released before the instance exists.
                ref.target = adInstance;
                // The timeout may already have fired while loading
                if (ref.released && !adInstance.isDestroyed()) {
                    adInstance.destroy();
                }
                return;
            } catch (Throwable error) {
                // On any throwable the timeout is cancelled, the ref released and the finish
                // callback run directly, so the caller is not left waiting.
                timeoutHandle.cancel();
                DestroyableRef.release(ref);
                callback.run();
                return;
            }
        }

        onFinished.run();
    }

    /**
     * A delegate that already is an AdWrapper is returned unchanged, which prevents double
     * wrapping; otherwise it is wrapped with the factory in adView, or the default factory when
     * that slot is null.
     */
    public AdWrapper createWrapper(Activity activity, AdLoader session, SystemUtils delegate) {
        WrapperFactory factory = (WrapperFactory) this.adView;
        if (!(delegate instanceof AdWrapper)) {
            WrapperFactory f = factory == null ? Defaults.wrapperFactory : factory;
            delegate = new AdWrapper(activity, session, delegate, f);
        }
        return (AdWrapper) delegate;
    }

    /**
     * Role 4: keeps the record in cache and an IntBox of 6 in listener.
     */
    public AdLoadCoordinator(AdStatusRecord type) {
        this.adType = 4;
        this.listener = new IntBox(6);
        this.cache = type;
    }
}
