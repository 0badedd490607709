/*
 * A single class whose two untyped fields, context and config, are cast to a different pair of
 * types by each method, so one instance serves only the roles that match what its constructor
 * stored. loadAd validates a key and then branches on ad type into splash, reward-video or
 * full-screen loading, with timeouts and callbacks. The hover methods fill a shared gesture-info
 * object and post camera messages to a map engine. convert reads one Gson value from a Retrofit
 * body, the size methods measure an extended floating action button, and onResponse completes an
 * OkHttp WebSocket upgrade.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.autonavi.base.ae.gmap.gesture.EAMapPlatformGestureInfo;
import com.autonavi.base.amap.mapcore.message.HoverGestureMapMessage;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import retrofit2.Converter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import java.util.ArrayDeque;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import okhttp3.WebSocketListener;
import okhttp3.internal.Util;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketExtensions;

/**
 * Each interface method casts context and config without checking, so calling a role the
 * constructor did not prepare throws ClassCastException.
 */
public final class AdLoader implements HoverGestureListener, Converter, SizedView, Callback, com.byazt.zh.AdNative.FullScreenVideoAdListener {
    /**
     * Set once by getInstance; volatile so the double-checked lock publishes a loader whose fields
     * are already assigned.
     */
    public static volatile AdLoader instance;

    public Object context;
    public Object config;


    /**
     * The session's primary must be an AdConfig, secondary a String and tertiary a LinkedHashMap,
     * or the casts throw.
     */
    public AdLoader(AdSession s) {
        this.context = (AdConfig) s.primary;
        this.config = (String) s.secondary;

        Collections.unmodifiableMap(new LinkedHashMap<>((LinkedHashMap) s.tertiary));
    }

    /**
     * The outer null check skips locking once the singleton exists, and the inner check stops two
     * racing threads from each building a loader; only the application context is kept, so the
     * singleton does not hold an Activity.
     */
    public static AdLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (AdLoader.class) {
                if (instance == null) {
                    AdLoader loader = new AdLoader();
                    loader.context = context.getApplicationContext();
                    loader.config = RouteUtils.resolve(StringTable.decode("RYW1hcF9kZXZpY2VfYWRpdQ"));
                    instance = loader;
                }
            }
        }
        return instance;
    }

    /**
     * Reports error code -9002 with the given message, then returns a controller with all-null
     * parts so callers still receive a non-null result.
     */
    public static AdShowController failWithMessage(AdLoader loader, AdWrapper listener, String message) {
        AdConfig config = new AdConfig(-9002, 0, message);
        listener.onLoadFailed(config);


        return new AdShowController(null, null, null, null, null);
    }

    /**
     * Runs SDK initialisation against a 5000 ms timeout on the main looper; the timeout task and
     * the init callback share one AtomicBoolean and one relay, and the callback also receives the
     * handler and the timeout task.
     */
    public static void startWithTimeout(AdShowController controller, ListenerRelay relay, Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        AtomicBoolean finished = new AtomicBoolean(false);
        TaskRunnable2 timeoutTask = new TaskRunnable2(5, controller, finished, relay);
        handler.postDelayed(timeoutTask, 5000);


        SplashReadyCallback initCallback = new SplashReadyCallback(finished, handler, timeoutTask, controller, runnable, relay);
        com.fenrizo.ads.gromore.GroMoreManager.initSdk(initCallback);
    }

    /**
     * context must be a ConcurrentHashMap and config an AtomicBoolean; a null features object
     * returns before the flag is touched. Each key is read with optString, which yields an empty
     * string when absent, and parsed with a default of true for mvt and false for gltf and
     * terrain. The flag is set last, after all three entries are written.
     */
    public void applyFeatureConfig(JSONObject features) {
        ConcurrentHashMap<String, Object> map = (ConcurrentHashMap<String, Object>) context;
        if (features == null) {
            return;
        }
        String mvt = features.optString("mvt_able");
        BoolParser.parseBool(mvt, true);
        map.put("feature_mvt", BoolParser.parseBool(mvt, true));
        boolean gltf = BoolParser.parseBool(features.optString("gltf_able"), false);
        map.put("feature_gltf", gltf);
        boolean terrain = BoolParser.parseBool(features.optString("terrain_able"), false);
        map.put("feature_terrain", terrain);
        AtomicBoolean initialized = (AtomicBoolean) config;
        initialized.set(true);
    }


    /**
     * Marks the shared gesture info as state 1, type 6 at the touch point, then posts message 100
     * with the current camera degree. If reading hoverEnabled throws, the error is logged; if
     * hover is off, nothing is posted. Every path returns true, so the event always counts as
     * consumed.
     */
    public boolean onHoverBegin(HoverGestureDetector event) {

        MapEngine detector = ((MapGestureDetector) config).mapEngine;
        EAMapPlatformGestureInfo ges = (EAMapPlatformGestureInfo) context;
        // The gesture-info object lives in context and is overwritten in place, so begin and end
        // events share and replace each other's state, type and location.
        ges.mGestureState = 1;
        ges.mGestureType = 6;
        ges.mLocation = new float[]{event.currentEvent.getX(), event.currentEvent.getY()};
        boolean useCamera;
        try {
            useCamera = detector.settings.hoverEnabled;
        } catch (Throwable e) {
            ErrorLogger2.log("GLMapGestrureDetector", "onHoveBegin", e);
            e.printStackTrace();
            return true;
        }
        if (!useCamera) {
            return true;
        }
        // The engine id is resolved from the gesture info just filled in, so the location must be
        // set before this lookup.
        int engineID = detector.getEngineIDWithGestureInfo(ges);
        detector.getClass();
        detector.addGestureMapMessage(engineID,
                HoverGestureMapMessage.obtain(100, detector.getCameraDegree(engineID)));
        return true;
    }


    /**
     * Reads one value with the TypeAdapter through Gson's JsonReader, then requires END_DOCUMENT,
     * so a body such as {"a":1} 2 is parsed and then rejected with JsonIOException. The body is
     * closed in the finally block on success and on failure.
     */
    @Override
    public Object convert(Object body) throws IOException {
        ResponseBody responseBody = (ResponseBody) body;

        JsonReader reader = ((Gson) context).newJsonReader(responseBody.charStream());
        try {
            Object result = ((TypeAdapter) config).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                String newInstance = "JSON document was not fully consumed.";
                JsonIOException newInstance2 = new JsonIOException(newInstance);
                throw newInstance2;
            }
            return result;
        } finally {
            responseBody.close();
        }
    }


    /**
     * Mirrors onHoverBegin with state 3 and message 102. An early return, either when hoverEnabled
     * throws or when hover is off, leaves hoverActive unchanged.
     */
    public void onHoverEnd(HoverGestureDetector event) {
        MapGestureDetector h = (MapGestureDetector) config;
        MapEngine detector = h.mapEngine;
        EAMapPlatformGestureInfo ges = (EAMapPlatformGestureInfo) context;
        ges.mGestureState = 3;
        ges.mGestureType = 6;
        ges.mLocation = new float[]{event.currentEvent.getX(), event.currentEvent.getY()};
        boolean useCamera;
        try {
            useCamera = detector.settings.hoverEnabled;
        } catch (Throwable e) {
            ErrorLogger2.log("GLMapGestrureDetector", "onHoveEnd", e);
            e.printStackTrace();
            return;
        }
        if (!useCamera) {
            return;
        }
        int engineID = detector.getEngineIDWithGestureInfo(ges);
        detector.getClass();
        // Status 7 is set only when the camera degree is non-negative and the detector counted a
        // move; for example degree 0 with moveCount 2 sets it, and moveCount 0 skips it.
        if(detector.getCameraDegree(engineID)>=0 && h.moveCount>0){
            int engineId = engineID;
            int status = 7;
            detector.setGestureStatus(engineId, status);
        }
        // Cleared before the end message is posted, on every path that gets past the hover check.
        h.hoverActive =false;
        detector.addGestureMapMessage(engineID, HoverGestureMapMessage.obtain(102, detector.getCameraDegree(engineID)));

    }


    /**
     * Width -1 is MATCH_PARENT. The height comes from the button's private originalHeight field,
     * and a stored 0 becomes -2 (WRAP_CONTENT): originalHeight 48 gives (-1, 48), and 0 gives (-1,
     * -2).
     */
    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        int width = -1;
        int height = MemberAccess.getInt(config, ExtendedFloatingActionButton.class, "originalHeight");
        return new ViewGroup.LayoutParams(width, height == 0 ? -2 : height);
    }

    /**
     * 全屏视频的 SDK 加载失败（context 为加载协调器，config 为广告位 id）
     */
    @Override
    public void onError(int code, String message) {
        notifyLoadFailed(code, message);
    }

    /**
     * The message passes through AdUtils.orDefault with a fallback text. The coordinator's
     * listener, which must be a FullScreenLoadListener, hears the failure first. Then an error
     * record for stage 5, source 12 and the slot id in config is built, its code and message are
     * replaced by the SDK's values, and it is dispatched through the coordinator.
     */
    public void notifyLoadFailed(int code, String msg) {
        String safeMessage = AdUtils.orDefault(msg, "Full screen load failed.");
        AdLoadCoordinator adLoader = (AdLoadCoordinator) context;
        ((FullScreenLoadListener) adLoader.listener).onError(code, safeMessage);
        int stage = 5;
        int source = 12;
        AdError error = com.fenrizo.ads.gromore.GroMoreManager.createErrorInfo(stage, source, (String) config);
        error.code = code;
        error.message = safeMessage;
        adLoader.dispatch(new AdStatusRecord(error));
    }


    /**
     * An originalHeight of -1 (MATCH_PARENT) fills the parent's height minus its vertical padding
     * and the button's vertical margins. It falls back to the measured height when the parent is
     * not a View or wraps its content. A stored 0 or -2 also uses the measured height, and any
     * other value is returned as stored. Example: parent 600, padding 8+8, margins 4+4 gives 576.
     */
    @Override
    public int getHeight() {
        // The measured view is the handler's delegate and must itself be an
        // ExtendedFloatingActionButton, or this cast throws.
        View measured = (ExtendedFloatingActionButton) ((AdHandler) context).delegate;
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) config;
        int height = MemberAccess.getInt(fab, ExtendedFloatingActionButton.class, "originalHeight");
        if (height == -1) {
            View parent;
            if (fab.getParent() instanceof View) {
                parent = (View) fab.getParent();
                ViewGroup.LayoutParams parentLp = parent.getLayoutParams();
                // A parent sized by WRAP_CONTENT has no fixed height to fill, so the child's own
                // measured height is used.
                if (parentLp != null && parentLp.height == -2) {
                    return measured.getMeasuredHeight();
                }

                int parentVerticalPadding = parent.getPaddingTop() + parent.getPaddingBottom();
                int childVerticalMargin = 0;
                // Layout params without margins count as zero margin, so only the parent's padding
                // is subtracted.
                if (!(fab.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    return parent.getHeight() - childVerticalMargin - parentVerticalPadding;
                }

                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
                if (margins == null) {
                    return parent.getHeight() - childVerticalMargin - parentVerticalPadding;
                }

                childVerticalMargin = margins.topMargin + margins.bottomMargin;
                return parent.getHeight() - childVerticalMargin - parentVerticalPadding;
            }
            return measured.getMeasuredHeight();
        } else if (height == 0 || height == -2) {
            return measured.getMeasuredHeight();
        } else {
            return height;
        }

    }


    /**
     * Reads the button's private extendedPaddingEnd field by reflection, since the value is not
     * taken from a public getter here.
     */
    @Override
    public int getPaddingEnd() {
        return MemberAccess.getInt(config, ExtendedFloatingActionButton.class, "extendedPaddingEnd");

    }


    /**
     * Same reflective read as getPaddingEnd, for extendedPaddingStart.
     */
    @Override
    public int getPaddingStart() {
        return MemberAccess.getInt(config, ExtendedFloatingActionButton.class, "extendedPaddingStart");

    }


    /**
     * Unlike getHeight, no stored size is consulted: the width always fills the parent minus
     * horizontal padding and margins. It uses the handler's width only when the parent is not a
     * View or wraps its width. Example: parent 1080, padding 16+16, margins 24+24 gives 1000.
     */
    @Override
    public int getWidth() {
        AdHandler handler = (AdHandler) context;
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) config;
        View parent;
        if (fab.getParent() instanceof View) {
            parent = (View) fab.getParent();
            ViewGroup.LayoutParams parentLp = parent.getLayoutParams();
            if (parentLp != null && parentLp.width == -2) {
                return handler.getWidth();
            }

            int parentHorizontalPadding = parent.getPaddingLeft() + parent.getPaddingRight();
            int childHorizontalMargin = 0;
            if (!(fab.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                return parent.getWidth() - childHorizontalMargin - parentHorizontalPadding;
            }

            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
            if (margins == null) {
                return parent.getWidth() - childHorizontalMargin - parentHorizontalPadding;
            }

            childHorizontalMargin = margins.leftMargin + margins.rightMargin;
            return parent.getWidth() - childHorizontalMargin - parentHorizontalPadding;
        }

        return handler.getWidth();
    }

    /**
     * The key check uses param's fields, not this loader's, and a failure is reported and answered
     * with FeedbackCallback.NO_OP. Otherwise AdUtils.adType picks the path: 1 splash, 2 reward
     * video, 3 full screen with reuse of a cached ad, 4 to 6 fail with a container-required
     * message, and any other type fails with -9001.
     */
    public AdInstance loadAd(Activity activity, AdLoader param, AdWrapper callback) {

        AdConfig validationError = AdKeyValidator.validateBusinessKey((AdConfig) param.context, (String) param.config);
        // Non-null exactly when validation returned an error.
        FeedbackCallback result = (validationError == null) ? null : FeedbackCallback.NO_OP;
        if (result != null) {
            callback.onLoadFailed(validationError);
            return result;
        }

        if (AdUtils.adType(param) == 1) {//开屏广告
            ViewGroup container = null;
            // A splash ad needs the activity's android.R.id.content to be a ViewGroup; a null
            // activity leaves the container null, so it ends in failWithMessage.
            View contentView = activity != null
                    ? activity.findViewById(android.R.id.content)
                    : null;
            if (contentView instanceof ViewGroup) {
                container = (ViewGroup) contentView;
            }

            if (container == null) {
                return failWithMessage(param, callback, "Splash container is required.");
            }

            if (activity == null) {
                FailureHelper.throwIllegalArgument("activity == null");
                return null;
            }

            ScreenEventRouter router = new ScreenEventRouter();
            String adKey = (String) param.config;
            AdShowController instance = new AdShowController(router, null, null, null, adKey);
            // Two relays are chained: the inner one forwards to the caller's callback with param,
            // and the outer one wraps the controller around the inner relay. The outer relay goes
            // to both the timeout task and the show task.
            ListenerRelay relay = new ListenerRelay(1, callback, param);
            relay = new ListenerRelay(0, instance, relay);
            startWithTimeout(instance, relay, new SplashShowTask(router, activity, container, param, relay, 0));
            return instance;
        } else if (AdUtils.adType(param) == 2) {
            // The reward timeout task is not posted here. It is packed with the main-thread
            // handler and the controller into the AdSession that RewardLoadListener receives.
            AdSdkBridge bridge = new AdSdkBridge(5);
            String adKey = (String) param.config;
            AdShowController instance = new AdShowController(null, bridge, null, null, adKey);
            String slotId = AdUtils.slotId(param);

            Handler handler = new Handler(Looper.getMainLooper());
            AtomicBoolean finished = new AtomicBoolean(false);
            TaskRunnable2 timeoutTask = new TaskRunnable2(6, finished, instance, activity);
            AdSession session = new AdSession(false, instance, handler, timeoutTask);
            AtomicBoolean handled = new AtomicBoolean(false);
            bridge.loadRewardVideo(activity, slotId, new RewardLoadListener(session, param, callback, handled));
            return instance;
        } else if (AdUtils.adType(param) == 3) {
            if (activity == null) {
                FailureHelper.throwIllegalArgument("activity == null");
                return null;
            }

            // This path needs a loader built by the RouteOptions constructor: config is the router
            // whose target holds at most one cached entry, and context supplies the configured key
            // through source.algorithm.
            ScreenEventRouter router = (ScreenEventRouter) config;
            String requestedSlot = AdUtils.slotId(param);
            RouteOptions options = (RouteOptions) context;
            AesEncryptor source = options != null ? options.source : null;
            String configuredKey = source != null ? source.algorithm : null;
            String targetKey;
            // Null or blank keys become null, and a non-blank key is kept trimmed.
            if (configuredKey == null || (targetKey = configuredKey.trim()).isEmpty()) {
                targetKey = null;
            }
            // placeholder keys count as not configured
            if (targetKey == null || targetKey.startsWith("YOUR_")) {
                targetKey = null;
            }

            AdHandler cachedAd = null;
            if (targetKey != null) {
                String requestedKey;
                // A blank or null requested slot matches any configured key. For example,
                // configured " abc " with no slot checks the cache for "abc", while requested
                // "xyz" skips the cache and loads fresh.
                if (requestedSlot == null || (requestedKey = requestedSlot.trim()).isEmpty()) {
                    requestedKey = null;
                }
                if (requestedKey == null || requestedKey.equals(targetKey)) {
                    AdHandler expiredAd = null;
                    // Locking the router lets only one caller claim the entry. The entry is marked
                    // released and removed whether it is fresh or expired, so a cached ad is taken
                    // at most once; for example, one created 3,400,000 ms ago is expired.
                    synchronized (router) {
                        RequestToken entry = (RequestToken) router.target;
                        if (entry != null && entry.appId.equals(targetKey) && !entry.released && entry.ready) {
                            // a cached ad loaded 55 minutes ago or earlier is not shown
                            boolean expired = System.currentTimeMillis() - entry.createdAt >= 3300000L;
                            entry.released = true;
                            if (expired) {
                                expiredAd = entry.handler;
                            } else {
                                cachedAd = entry.handler;
                            }
                            router.target = null;
                        }
                    }
                    // The expired ad's mediation manager is destroyed and the coordinator's ad
                    // references are cleared outside the lock, so the lock is not held during SDK
                    // calls.
                    if (expiredAd != null) {
                        try {
                            AdLoadCoordinator staleLoader = (AdLoadCoordinator) ((GdtAdAdapter) expiredAd.delegate).target;
                            com.mediation.ads.FullScreenAd staleAd = (com.mediation.ads.FullScreenAd) staleLoader.adView;
                            if (staleAd != null && staleAd.getMediationManager() != null) {
                                ((com.mediation.ads.FullScreenAd) staleLoader.adView).getMediationManager().destroy();
                            }
                            staleLoader.adView = null;
                            staleLoader.adId = null;
                        } catch (Throwable e) {
                            // releasing the expired ad is best effort
                        }
                    }
                }
            }

            AdShowController controller;
            // A reused ad gets a new FullScreenLoadListener set on its coordinator, so its events
            // reach this request's callback, and a PostedTask is then posted to the main thread.
            // Otherwise a new adapter and AdHandler are built and a fresh load starts.
            if (cachedAd != null) {
                String adKey = (String) param.config;
                controller = new AdShowController(null, null, cachedAd, null, adKey);
                TaskRunnable2 showHelper = new TaskRunnable2(6, new AtomicBoolean(false), controller, activity);
                FullScreenCallback fullScreenCallback = new FullScreenCallback(showHelper, callback, param);
                AtomicBoolean handled = new AtomicBoolean(false);
                FullScreenLoadListener listener = new FullScreenLoadListener(this, fullScreenCallback, handled, activity);
                AdLoadCoordinator cachedLoader = (AdLoadCoordinator) ((GdtAdAdapter) cachedAd.delegate).target;
                cachedLoader.listener = listener;
                new Handler(Looper.getMainLooper()).post(new PostedTask(4, controller, listener));
            } else {
                GdtAdAdapter holder = new GdtAdAdapter();
                String adKey = (String) param.config;
                AdHandler handler = new AdHandler(5, holder);
                controller = new AdShowController(null, null, handler, null, adKey);
                String slotId = AdUtils.slotId(param);
                TaskRunnable2 showHelper = new TaskRunnable2(6, new AtomicBoolean(false), controller, activity);
                FullScreenCallback fullScreenCallback = new FullScreenCallback(showHelper, callback, param);
                AtomicBoolean handled = new AtomicBoolean(false);
                // The handled flag and the show helper's own flag are separate, new AtomicBooleans
                // for each request.
                FullScreenLoadListener listener = new FullScreenLoadListener(this, fullScreenCallback, handled, activity);
                ((AdLoadCoordinator) holder.target).loadFullScreenAd(activity, slotId, listener);
            }
            return controller;
        } else if (AdUtils.adType(param) == 4) {//横幅广告
            // Banner, feed and draw ads need a host container that this method does not take, so
            // they always fail with -9002.
            return failWithMessage(param, callback, "Banner container is required.");
        } else if (AdUtils.adType(param) == 5) {//信息流广告
            return failWithMessage(param, callback, "Feed container is required.");
        } else if (AdUtils.adType(param) == 6) {//绘制广告
            return failWithMessage(param, callback, "Draw container is required.");
        } else {
            // Unknown types fail with -9001 and still get a non-null controller with all-null
            // parts.
            AdConfig error = new AdConfig(-9001, 0, "Ad implementation is not connected yet.");
            callback.onLoadFailed(error);
            return new AdShowController(null, null, null, null, null);
        }

    }

    /**
     * The getClass calls throw on null arguments. context must be the RealWebSocket, and the
     * failure is passed on with no response.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        call.getClass();
        e.getClass();
        ((RealWebSocket) context).failWebSocket(e, null);
    }

    /**
     * Checks the upgrade and opens streams; on IOException it fails the socket, closes the
     * response and completes the exchange. It then parses Sec-WebSocket-Extensions into a
     * WebSocketExtensions stored reflectively on the socket, and closes with 1010 if the result is
     * not acceptable. Last, it starts the reader and writer, calls listener.onOpen and loops the
     * reader; any exception there fails the socket.
     */
    @Override
    public void onResponse(Call call, Response response) {
        call.getClass();
        response.getClass();
        Exchange exchange = response.exchange();
        RealWebSocket.Streams streams;
        try {
            ((RealWebSocket) context).checkUpgradeSuccess$okhttp(response, exchange);
            streams = exchange.newWebSocketStreams();
        } catch (IOException e) {
            ((RealWebSocket) context).failWebSocket(e, response);
            Util.closeQuietly(response);
            if (exchange != null) {
                exchange.bodyComplete(-1L, true, true, null);
            }
            return;
        }

        Headers headers = response.headers();

        headers.getClass();
        int size = headers.size();
        boolean clientNoContextTakeover = false;
        boolean perMessageDeflate = false;
        boolean serverNoContextTakeover = false;
        boolean failed = false;
        Integer clientMaxWindowBits = null;
        Integer serverMaxWindowBits = null;

        // Each matching header value is split on commas into extensions and on semicolons into
        // parameters. Any extension other than permessage-deflate, a repeated extension or
        // parameter, an unknown parameter, a value on a no_context_takeover flag, or window bits
        // that are missing or not an integer sets failed.
        int i = 0;
        while (i < size) {
            if (StringsKt.equals(headers.name(i), "Sec-WebSocket-Extensions", true)) {
                String header = headers.value(i);
                int pos = 0;
                while (pos < header.length()) {
                    int comma = Util.delimiterOffset(header, ',', pos, header.length());
                    int semi = Util.delimiterOffset(header, ';', pos, comma);
                    int start = Util.indexOfFirstNonAsciiWhitespace(header, pos, semi);
                    int end = Util.indexOfLastNonAsciiWhitespace(header, start, semi);
                    String token = header.substring(start, end);
                    // Util.delimiterOffset returns the limit when the delimiter is absent, so a
                    // token with no parameters has semi equal to comma, and pos moves past the
                    // comma without entering the parameter loop.
                    pos = semi + 1;
                    if (token.equalsIgnoreCase("permessage-deflate")) {
                        if (perMessageDeflate) {
                            failed = true;
                        }

                        perMessageDeflate = true;
                        while (pos < comma) {
                            semi = Util.delimiterOffset(header, ';', pos, comma);
                            int equals = Util.delimiterOffset(header, '=', pos, semi);
                            start = Util.indexOfFirstNonAsciiWhitespace(header, pos, equals);
                            String name = header.substring(start, Util.indexOfLastNonAsciiWhitespace(header, start, equals));
                            String value = null;
                            if (equals < semi) {
                                start = Util.indexOfFirstNonAsciiWhitespace(header, equals + 1, semi);
                                value = header.substring(start, Util.indexOfLastNonAsciiWhitespace(header, start, semi));
                                String str = value;
                                // A value wrapped in double quotes loses them, so "10" in quotes
                                // parses as 10.
                                if (str.length() >= 2 && StringsKt.startsWith(str, "\"", false) && StringsKt.endsWith(str, "\"", false)) {
                                    value = str.substring(1, str.length() - 1);
                                }
                            }

                            pos = semi + 1;
                            if (name.equalsIgnoreCase("client_max_window_bits")) {
                                if (clientMaxWindowBits != null) {
                                    failed = true;
                                }

                                Integer newValue = null;
                                if (value == null) {
                                    clientMaxWindowBits = newValue;
                                } else {
                                    clientMaxWindowBits = StringsKt.toIntOrNull(value);
                                }

                                if (clientMaxWindowBits != null) {
                                } else {
                                    failed = true;
                                }
                            } else if (name.equalsIgnoreCase("client_no_context_takeover")) {
                                if (clientNoContextTakeover) {
                                    failed = true;
                                }

                                if (value != null) {
                                    failed = true;
                                }

                                clientNoContextTakeover = true;
                            } else if (name.equalsIgnoreCase("server_max_window_bits")) {
                                if (serverMaxWindowBits != null) {
                                    failed = true;
                                }

                                Integer newValue2 = null;
                                if (value == null) {
                                    serverMaxWindowBits = newValue2;
                                } else {
                                    serverMaxWindowBits = StringsKt.toIntOrNull(value);
                                }

                                if (serverMaxWindowBits != null) {
                                } else {
                                    failed = true;
                                }
                            } else if (name.equalsIgnoreCase("server_no_context_takeover")) {
                                if (serverNoContextTakeover) {
                                    failed = true;
                                }

                                if (value != null) {
                                    failed = true;
                                }

                                serverNoContextTakeover = true;
                            } else {
                                failed = true;
                            }
                        }
                    } else {
                        failed = true;
                    }
                }
            }
            i++;
        }


        WebSocketExtensions extensions = new WebSocketExtensions(perMessageDeflate, clientMaxWindowBits, clientNoContextTakeover, serverMaxWindowBits, serverNoContextTakeover, failed);
        MemberAccess.set(context, RealWebSocket.class, "extensions", extensions);
        boolean acceptable = false;
        // Acceptable only when nothing failed, client_max_window_bits is absent, and
        // server_max_window_bits is absent or within 8..15. Example: permessage-deflate with
        // server_max_window_bits=10 passes, while a value of 7 or any client_max_window_bits leads
        // to close 1010.
        if (!failed && clientMaxWindowBits == null) {
            if (serverMaxWindowBits == null) {
                acceptable = true;
            } else {
                IntProgression range = new IntRange(8, 15);
                int bits = serverMaxWindowBits;
                if (8 <= bits && bits <= range.getLast()) {
                    acceptable = true;
                }
            }
        }

        if (!acceptable) {
            RealWebSocket session = (RealWebSocket) context;
            // Pending messages and closes are cleared while holding the socket's lock, before
            // close(1010) is queued.
            synchronized (session) {
                ((ArrayDeque) MemberAccess.get(session, RealWebSocket.class, "messageAndCloseQueue")).clear();
                session.close(1010, "unexpected Sec-WebSocket-Extensions in response header");
            }
        }


        try {
            // The reader and writer thread name uses the redacted form of the request URL held in
            // config.
            String name = Util.okHttpName + " WebSocket " + ((Request) config).url().redact();
            ((RealWebSocket) context).initReaderAndWriter(name, streams);
            RealWebSocket session = (RealWebSocket) context;
            ((WebSocketListener) MemberAccess.get(session, RealWebSocket.class, "listener")).onOpen(session, response);
            ((RealWebSocket) context).loopReader();
        } catch (Exception e) {
            ((RealWebSocket) context).failWebSocket(e, null);

        }


    }

    /**
     * Stores both fields as given; the caller chooses the pair that matches the methods it will
     * use.
     */
    public AdLoader(Object context, Object config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Pairs RouteOptions with a new ScreenEventRouter, the setup the full-screen branch of loadAd
     * casts to.
     */
    public AdLoader(RouteOptions options) {
        ScreenEventRouter router = new ScreenEventRouter(4);
        this.context = options;
        this.config = router;
    }

    /**
     * Leaves both fields null for getInstance to fill.
     */
    public AdLoader() {
    }

}
