/*
 * One adapter class implements many unrelated listener interfaces. Each instance serves a single
 * use, chosen by mode and by what target holds, and every callback casts target to the type its
 * use needs. The uses cover HTTP results that complete a ResultWrapper, ad lifecycle events sent
 * as SparseArray messages to a dispatcher, and express-ad video events. They also cover OAID
 * delivery, magnetic sensor samples for navigation, feedback results, and a location listener
 * built for mode 15. getInstance shares a mode-0 instance whose target is the synchronized map
 * that addSender fills. A callback invoked on an instance built for another use throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class ListenerAdapter
        implements Callback,
        ProviderCallback,
        StateCallback,
        OnGetOaidListener,
        NativeExpressMediaListener,
        UnifiedBannerADListener,
        TimedValuesCallback,
        UnifiedInterstitialADListener,
        FeedbackListener {
    /**
     * Lazily created shared instance. It is volatile so the double-checked lock in getInstance
     * publishes a fully built object.
     */
    public static volatile ListenerAdapter instance;

    /**
     * In the ad callbacks that switch on it, 14 means target is a MediationAdHolder; any other
     * value means an InterstitialHolder. Mode 15 selects the location setup in the constructor.
     */
    public final int mode;

    /**
     * Holds the per-use object. Its runtime type must match the callbacks invoked, and the ad and
     * sensor callbacks read it without a null check.
     */
    public Object target;

    /**
     * Mode 15 builds a high-accuracy location listener with address lookup off and offset on. If
     * creating the location client throws, the error is only printed, and the manager, options and
     * NMEA helper are still set up. Any other mode stores the application context, or the given
     * context when that is null.
     */
    public ListenerAdapter(Context context, int i) {
        this.mode = i;
        Context ctx = null;
        switch (i) {
            case 15:
                NaviLocationListener n = new NaviLocationListener();
                n.lastLocation = null;
                try {
                    n.locationClient = new AMapLocationClient(context);
                    n.locationClient.setLocationListener(n);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                n.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                AMapLocationClientOption option = new AMapLocationClientOption();
                n.clientOption = option;
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                n.clientOption.setNeedAddress(false);
                n.clientOption.setOffset(true);
                n.locationHelper = new NmeaMessageListener(n);
                this.target = n;
                break;
            default:
                if (context != null) {
                    ctx = context.getApplicationContext();
                }
                this.target = ctx != null ? ctx : context;
        }
    }

    public ListenerAdapter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Mode 4: the feedback screen's submit result (target is the screen's ClickDispatcher). On
     * success the screen thanks the user and closes; on failure it shows the reason and the submit
     * button is enabled again.
     */
    @Override
    public void onFeedbackSubmitted(Object data) {
        com.fenrizo.project.feedback.FeedbackActivity activity =
                (com.fenrizo.project.feedback.FeedbackActivity) ((ClickDispatcher) target).target;
        // The submitting flag is reset before the lifecycle check, so it is cleared even when the
        // screen is already closing. A finishing or destroyed activity gets no toast and is not
        // finished again.
        com.fenrizo.project.feedback.FeedbackActivity.setSubmitting(activity, false);
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        android.widget.Toast.makeText(activity, com.njxh.gjdt.R.string.feedback_submit_success,
                android.widget.Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    /**
     * Uses the same reset-then-check order as onFeedbackSubmitted. A null message is shown as an
     * empty string in the failure text, and the activity is left open.
     */
    @Override
    public void onFeedbackFailed(int code, String message) {
        com.fenrizo.project.feedback.FeedbackActivity activity =
                (com.fenrizo.project.feedback.FeedbackActivity) ((ClickDispatcher) target).target;
        com.fenrizo.project.feedback.FeedbackActivity.setSubmitting(activity, false);
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        android.widget.Toast.makeText(activity,
                activity.getString(com.njxh.gjdt.R.string.feedback_submit_failed, message == null ? "" : message),
                android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Leaves target null. Callers such as getInstance must set it before any callback uses it.
     */
    public ListenerAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * The second null check inside the class lock stops two racing threads from each creating an
     * instance.
     */
    public static ListenerAdapter getInstance() {
        if (instance == null) {
            synchronized (ListenerAdapter.class) {
                if (instance == null) {
                    ListenerAdapter l = new ListenerAdapter(0);
                    l.target = null;
                    l.target = Collections.synchronizedMap(new HashMap());
                    instance = l;
                }
            }
        }
        return instance;
    }

    /**
     * Sends a message with what 102, the string as obj, and the line id in its data bundle under
     * the key lineID.
     */
    public static void sendLineMessage(Handler handler, int i, String str) {
        Message msg = handler.obtainMessage();
        msg.obj = str;
        msg.what = 102;
        Bundle bundle = new Bundle();
        bundle.putInt("lineID", i);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * target must be the mode-15 NaviLocationListener. For example, a point 30 m from the last fix
     * returns that fix's bearing, while a point 50 m or more away, or a call made before any fix,
     * returns the fixed value 0.1111f.
     */
    public float bearingNear(double lat, double lng) {
        NaviLocationListener listener = (NaviLocationListener) this.target;
        // Only trust the last bearing when the point is within 50 m of the last fix
        if (listener.lastLocation == null
                || !(NaviUtils.distance(new NaviLatLng(lat, lng), new NaviLatLng(listener.lastLocation.getLatitude(), listener.lastLocation.getLongitude())) < 50.0f)) {
            return 0.1111f;
        }
        return listener.lastLocation.getBearing();
    }

    @Override // unnamed.TimedValuesCallback
    public void onTimedValues(long j, float[] fArr) {
        if (fArr != null && fArr.length == 6) {
            try {
                SensorTracker tracker = (SensorTracker) this.target;
                NaviController controller = tracker.sensorCallback;
                if (controller != null) {
                    AMapNaviCoreManager coreManager = controller.naviCore;
                    if (coreManager != null) {
                        // timestamp is passed on in milliseconds
                        coreManager.setMagnetic(4, 40, fArr[0], fArr[1], fArr[2], j / 1000000L);
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
                ErrorLogger2.log("SensorProxy", "onMagneticChange", th);
            }
        }
    }

    /**
     * Completes the wrapper exceptionally with the throwable Retrofit reports for a call that
     * produced no response.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        ((ResultWrapper) this.target).completeExceptionally(th);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A response outside the 2xx range is turned into an HttpException carrying that response,
        // so callers see HTTP errors as failures rather than as a body.
        if (response.raw().isSuccessful()) {
            ((ResultWrapper) this.target).complete(response.body());
        } else {
            ((ResultWrapper) this.target).completeExceptionally(new HttpException(response));
        }
    }

    /**
     * Registers a new RouteSegmentSender under key str, replacing any sender already stored for
     * that key. The new sender has nextIndex and segmentTotal at 0, an empty point list, and a
     * segment map with initial capacity 16. Nothing happens while target is null.
     */
    public synchronized void addSender(String str, int endIndex, int lineId, int sentCount) {
        if (((Map) this.target) != null) {
            HashMap hashMap = new HashMap(16);
            RouteSegmentSender routeSpli = new RouteSegmentSender();
            routeSpli.lineId = 0;
            routeSpli.endIndex = 0;
            routeSpli.nextIndex = 0;
            routeSpli.sentCount = 0;
            routeSpli.segmentTotal = 0;
            routeSpli.pointList = new ArrayList<>();
            routeSpli.lineId = lineId;
            routeSpli.segmentMap = hashMap;
            routeSpli.endIndex = endIndex;
            routeSpli.sentCount = sentCount;
            ((Map) this.target).put(str, routeSpli);
        }
    }

    /**
     * Mode 14 forwards event 1009 only when the mediation ad's mGMAd is set. Other modes log and
     * forward event 60004 to the interstitial result's dispatcher, and do nothing before
     * onADReceive has created that result.
     */
    @Override
    public void onADClicked() {
        switch (this.mode) {
            case 14:
                MediationBaseAdBridge mediationBaseAdBridge = (MediationAdHolder) this.target;
                if (mediationBaseAdBridge.mGMAd != null) {
                    SparseArray<Object> objectSparseArray = new SparseArray<>();
                    AdBridgeUtils.putEvent(1009, objectSparseArray, -99999987, -99999985, Void.class);
                    mediationBaseAdBridge.mGMAd.apply(objectSparseArray);
                    break;
                }
                break;
            default:
                SdkConfig.logDebug("onADClicked");
                AdResult adResult = ((InterstitialHolder) this.target).result;
                if (adResult != null && adResult.dispatcher != null) {
                    SparseArray<Object> objectSparseArray2 = new SparseArray<>();
                    AdBridgeUtils.putEvent(60004, objectSparseArray2, -99999987, -99999985, Void.class);
                    adResult.dispatcher.apply(objectSparseArray2);
                    return;
                }
                return;
        }
    }

    /**
     * Follows the onADClicked pattern, with event 1014 for mode 14 and 60006 otherwise.
     */
    @Override
    public void onADClosed() {
        switch (this.mode) {
            case 14:
                MediationBaseAdBridge mediationBaseAdBridge = (MediationAdHolder) this.target;
                if (mediationBaseAdBridge.mGMAd != null) {
                    SparseArray<Object> objectSparseArray = new SparseArray<>();
                    AdBridgeUtils.putEvent(1014, objectSparseArray, -99999987, -99999985, Void.class);
                    mediationBaseAdBridge.mGMAd.apply(objectSparseArray);
                    break;
                }
                break;
            default:
                SdkConfig.logDebug("onADClose");
                AdResult adResult = ((InterstitialHolder) this.target).result;
                if (adResult != null && adResult.dispatcher != null) {
                    SparseArray<Object> objectSparseArray2 = new SparseArray<>();
                    AdBridgeUtils.putEvent(60006, objectSparseArray2, -99999987, -99999985, Void.class);
                    adResult.dispatcher.apply(objectSparseArray2);
                    return;
                }
                return;
        }
    }

    /**
     * Follows the onADClicked pattern, with event 1008 for mode 14 and 60009 otherwise.
     */
    @Override
    public void onADExposure() {
        switch (this.mode) {
            case 14:
                MediationBaseAdBridge mediationBaseAdBridge = (MediationAdHolder) this.target;
                if (mediationBaseAdBridge.mGMAd != null) {
                    SparseArray<Object> objectSparseArray = new SparseArray<>();
                    AdBridgeUtils.putEvent(1008, objectSparseArray, -99999987, -99999985, Void.class);
                    mediationBaseAdBridge.mGMAd.apply(objectSparseArray);
                    break;
                }
                break;
            default:
                SdkConfig.logDebug("onADExposure");
                AdResult adResult = ((InterstitialHolder) this.target).result;
                if (adResult != null && adResult.dispatcher != null) {
                    SparseArray<Object> objectSparseArray2 = new SparseArray<>();
                    AdBridgeUtils.putEvent(60009, objectSparseArray2, -99999987, -99999985, Void.class);
                    adResult.dispatcher.apply(objectSparseArray2);
                    return;
                }
                return;
        }
    }

    /**
     * Follows the onADClicked pattern, with event 1016 for mode 14 and 60012 otherwise.
     */
    @Override
    public void onADLeftApplication() {
        switch (this.mode) {
            case 14:
                MediationBaseAdBridge mediationBaseAdBridge = (MediationAdHolder) this.target;
                if (mediationBaseAdBridge.mGMAd != null) {
                    SparseArray<Object> objectSparseArray = new SparseArray<>();
                    AdBridgeUtils.putEvent(1016, objectSparseArray, -99999987, -99999985, Void.class);
                    mediationBaseAdBridge.mGMAd.apply(objectSparseArray);
                    break;
                }
                break;
            default:
                SdkConfig.logDebug("onADLeftApplication");
                AdResult adResult = ((InterstitialHolder) this.target).result;
                if (adResult != null && adResult.dispatcher != null) {
                    SparseArray<Object> objectSparseArray2 = new SparseArray<>();
                    AdBridgeUtils.putEvent(60012, objectSparseArray2, -99999987, -99999985, Void.class);
                    adResult.dispatcher.apply(objectSparseArray2);
                    return;
                }
                return;
        }
    }

    /**
     * Ignores mode and always treats target as an InterstitialHolder, sending event 60011 once a
     * result with a dispatcher exists.
     */
    @Override
    public void onADOpened() {
        SdkConfig.logDebug("onADOpened");
        AdResult adResult = ((InterstitialHolder) this.target).result;
        if (adResult != null && adResult.dispatcher != null) {
            SparseArray<Object> objectSparseArray = new SparseArray<>();
            AdBridgeUtils.putEvent(60011, objectSparseArray, -99999987, -99999985, Void.class);
            adResult.dispatcher.apply(objectSparseArray);
        }
    }

    @Override
    public void onADReceive() {
        switch (this.mode) {
            case 14:
                // The reported flag makes only the first callback count, and onNoAD shares it, so
                // only one of success or failure is reported. With client bidding the price is the
                // ad's eCPM clamped at 0, so -5 becomes 0. With multi-bidding the eCPM level is
                // sent instead. Success is reported even when gdtAd is null.
                MediationAdHolder mediationAdHolder = (MediationAdHolder) this.target;
                MediationSlot mediationSlot = mediationAdHolder.slot;
                if (!mediationAdHolder.reported) {
                    mediationAdHolder.reported = true;
                    if (mediationAdHolder.gdtAd != null) {
                        if (mediationSlot.bidder.isClientBidding()) {
                            int ecpm = mediationAdHolder.gdtAd.getECPM();
                            if (ecpm <= 0) {
                                ecpm = 0;
                            }
                            mediationAdHolder.setCpm((double) ecpm);
                        } else if (mediationSlot.bidder.isMultiBidding()) {
                            mediationAdHolder.setCpmLevel(mediationAdHolder.gdtAd.getECPMLevel());
                        }
                    }
                    mediationSlot.bidder.notifyAdSuccess(mediationAdHolder, mediationAdHolder.mGMAd);
                    break;
                }
                break;
            default:
                SdkConfig.logDebug("adn onADReceive");
                // The AdResult wrapping the interstitial is created on the first receive and
                // reused afterwards. It is then sent with event 60008 under key 50005, and only
                // when a dispatcher is set.
                InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
                if (interstitialHolder.dispatcher != null) {
                    if (interstitialHolder.result == null) {
                        UnifiedInterstitialAD unifiedInterstitialAD2 = interstitialHolder.interstitialAd;
                        AdResult adResult = new AdResult(1);
                        adResult.interstitialAd = unifiedInterstitialAD2;
                        interstitialHolder.result = adResult;
                    }
                    SparseArray<Object> objectSparseArray = new SparseArray<>();
                    objectSparseArray.put(-99999987, 60008);
                    objectSparseArray.put(-99999985, null);
                    objectSparseArray.put(50005, interstitialHolder.result);
                    interstitialHolder.dispatcher.apply(objectSparseArray);
                    return;
                }
                return;
        }
    }

    /**
     * Passes the OAID straight to the OaidCallback held in target.
     */
    @Override
    public void onGetOaid(String str) {
        ((OaidCallback) this.target).onOaid(str);
    }

    /**
     * Render and cache events are ignored by this adapter.
     */
    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        ((ExpressAdHolder) this.target).notifyOnVideoComplete();
    }

    /**
     * Without an AdError, reports code 80004 with the message "aderror is null". Otherwise it
     * reports the SDK's own code and message.
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        MediationNativeAd mediationNativeAd = (ExpressAdHolder) this.target;
        int i = 80004;
        String str = "aderror is null";
        if (adError != null) {
            i = adError.getErrorCode();
            str = adError.getErrorMsg();
        }
        mediationNativeAd.notifyOnVideoError(i, str);
    }

    /**
     * Only video start, pause, complete and error reach the express ad holder. The other video
     * events are no-ops.
     */
    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        ((ExpressAdHolder) this.target).notifyOnVideoPause();
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long j) {
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        ((ExpressAdHolder) this.target).notifyOnVideoStart();
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onNoAD(AdError adError) {
        switch (this.mode) {
            case 14:
                // Mode 14 reports failure once, using code -1 and a fixed fallback message when
                // adError is null. Other modes send event 60001 with the error wrapped in
                // ErrorInfoBridge under key 50006, leaving any existing result in place.
                MediationAdHolder mediationAdHolder = (MediationAdHolder) this.target;
                if (!mediationAdHolder.reported) {
                    mediationAdHolder.reported = true;
                    mediationAdHolder.slot.bidder.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
                    return;
                }
                return;
            default:
                SdkConfig.logDebug("adnOnError adError = " + adError);
                InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
                if (interstitialHolder.dispatcher != null) {
                    SparseArray<Object> objectSparseArray = new SparseArray<>();
                    objectSparseArray.put(-99999987, 60001);
                    objectSparseArray.put(-99999985, null);
                    objectSparseArray.put(50006, new ErrorInfoBridge(adError));
                    interstitialHolder.dispatcher.apply(objectSparseArray);
                    return;
                }
                return;
        }
    }
}
