/*
 * Acts as one callback object for several unrelated listener interfaces, holding two untyped
 * slots, primary and secondary, whose meaning depends on which method the owner calls. The trace
 * callbacks treat them as a TraceSession and its raw TraceLocation list and merge corrected points
 * into the session. The Retrofit callbacks hand responses and failures to an executor, and the
 * route-observer callbacks turn engine routes into NaviPath arrays, post the result through
 * NaviListenerHub and report a log event. Other methods cache a download entry, collect valid map
 * styles, copy padding for window insets, load an ad or open feedback once; each casts the slots,
 * so a mismatched type throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.autonavi.ae.guide.CalcRouteInfo;
import com.autonavi.ae.route.Route;
import com.autonavi.ae.route.TravelRoute;
import com.autonavi.amap.navicore.IndependentRouteObserver;
import com.autonavi.base.ae.gmap.style.StyleItem;
import com.fenrizo.ads.gromore.GroMoreManager;
import com.fenrizo.project.feedback.FeedbackActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.android.material.internal.ViewUtils;

public final class NavigationCallbackHub implements Callback, LifecycleListener, ErrorListener, ResultListener, OnApplyWindowInsetsListener, IndependentRouteObserver, TraceListener {
    /**
     * Cast per method, for example to TraceSession, ExecutorHolder, a URL-keyed LinkedHashMap,
     * StyleItem array, RelativePadding, AdLoader or Activity.
     */
    public Object primary;
    /**
     * Companion slot, for example the raw trace list, downstream Callback, DownloadQueue, style
     * map, insets listener, Context or AtomicBoolean guard.
     */
    public Object secondary;
    public static NavigationCallbackHub instance;

    public NavigationCallbackHub(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Takes the two slots in swapped order; the boolean only tells this overload apart.
     */
    public NavigationCallbackHub(Object secondary, Object primary, boolean reversed) {
        this.secondary = secondary;
        this.primary = primary;
    }

    public NavigationCallbackHub() {
    }

    /**
     * Builds a point list from the already corrected points plus the last tailSize raw locations,
     * skipping null entries, then applies it with the given error code. With 10 raw locations and
     * tailSize 3, indexes 7 to 9 are appended; with 3 or fewer, none are.
     */
    @Override
    public void onRequestFailed(int errorCode, String message) {
        ArrayList traceList = (ArrayList)this.secondary;
        ArrayList<LatLng> result = new ArrayList<LatLng>();
        TraceSession session = (TraceSession)this.primary;
        if (session.correctedPoints != null) {
            result.addAll(session.correctedPoints);
        }
        int listSize = traceList.size();
        int totalCount = traceList.size();
        if (totalCount > session.tailSize) {
            for (int i = listSize - session.tailSize; i < listSize; ++i) {
                TraceLocation location = (TraceLocation)traceList.get(i);
                if (location == null) continue;
                result.add(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
        this.applyCorrection(errorCode, result);
    }

    @Override
    public void onTraceProcessing(int param1, int param2, List params2) {
    }

    @Override
    public void onFinished(int errorCode, List coordinates, int i1, int i2) {
        this.applyCorrection(errorCode, coordinates);
    }

    /**
     * Replaces the corrected points under their own lock, then rebuilds tracePoints: for errorCode
     * 0 only the corrected points, otherwise previousPoints followed by them. The listener then
     * gets the locations, the rebuilt points and a fixed status text that is the same for both
     * outcomes; any Throwable is printed and swallowed, which can leave the session partly
     * updated.
     */
    public void applyCorrection(int errorCode, List coordinates) {
        try {
            synchronized (((TraceSession)this.primary).correctedPoints) {
                ((TraceSession)this.primary).correctedPoints.clear();
                ((TraceSession)this.primary).correctedPoints.addAll(coordinates);
            }
            ((TraceSession)this.primary).tracePoints.clear();
            TraceSession session = (TraceSession)this.primary;
            ArrayList o = session.tracePoints;
            if (errorCode == 0) {
                o.addAll(session.correctedPoints);
            } else {
                o.addAll(session.previousPoints);
                ((TraceSession)this.primary).tracePoints.addAll(((TraceSession)this.primary).correctedPoints);
            }
            TraceSession session1 = (TraceSession)this.primary;
            session1.statusListener.onTraceStatus(session1.locations, session1.tracePoints, "\u7ea0\u504f\u6210\u529f");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Wraps the failure with the downstream Callback in a TaskRunnable2 of kind 4 and runs it on
     * the holder's executor.
     */
    @Override
    public void onFailure(Call taskCall, Throwable exception) {
        ((ExecutorHolder)this.primary).executor.execute(new TaskRunnable2(4, this, (Callback)this.secondary, exception));
    }

    /**
     * Creates a cache entry for a URL only when none exists; a repeated URL reuses the stored
     * entry and submits it again. The containsKey check runs outside the lock and only the put is
     * synchronized, and the entry keeps the application context instead of the caller's.
     */
    public void dispatchRequest(com.amap.api.col._3nl.ay request, Context context) {
        if (!((LinkedHashMap)this.primary).containsKey(request.getUrl())) {
            Context appContext = context.getApplicationContext();
            CacheEntry2 entry = new CacheEntry2();
            entry.extras = new Bundle();
            entry.started = false;
            entry.request = request;
            entry.context = appContext;
            LinkedHashMap linkedHashMap = (LinkedHashMap)this.primary;
            synchronized (linkedHashMap) {
                ((LinkedHashMap)this.primary).put(request.getUrl(), entry);
            }
        }
        ((DownloadQueue)this.secondary).submit((BaseTask)((LinkedHashMap)this.primary).get(request.getUrl()));
    }

    @Override
    public void onResponse(Call taskCall, Response param1) {
        ((ExecutorHolder)this.primary).executor.execute(new TaskRunnable2(3, this, (Callback)this.secondary, param1));
    }

    /**
     * Stores in primary an array of the valid styles; when the map is null, empty or has no valid
     * item, primary keeps its old value.
     */
    public void collectValidStyles() {
        if (this.secondary == null || ((ConcurrentHashMap)this.secondary).size() == 0) return;
        ArrayList<StyleItem> list = new ArrayList<StyleItem>();
        for (StyleItem item : ((ConcurrentHashMap<String, StyleItem>)this.secondary).values()) {
            if (!item.isValid()) continue;
            list.add(item);
        }
        int size = list.size();
        if (size > 0) {
            this.primary = (StyleItem[])list.toArray(new StyleItem[size]);
        }
    }

    @Override
    public void onError(int errorCode, String message) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View bg, WindowInsetsCompat contentHolder) {
        // Each call gets a fresh copy of the stored padding, so changes the listener makes do not
        // carry into later calls.
        ViewUtils.RelativePadding internalState = new ViewUtils.RelativePadding(0, 0, 0, 0);
        ViewUtils.RelativePadding original = (ViewUtils.RelativePadding)this.primary;
        internalState.start = original.start;
        internalState.top = original.top;
        internalState.end = original.end;
        internalState.bottom = original.bottom;
        return ((ViewUtils.OnApplyWindowInsetsListener)this.secondary).onApplyWindowInsets(bg, contentHolder, internalState);
    }

    @Override
    public void onNewDriveRouteSuccess(Route[] routes, long endIndex) {
        Context context = (Context)this.secondary;
        // Null or empty route arrays return before anything is posted or logged.
        if (routes == null || routes.length == 0) return;
        NaviPath[] pathList = new NaviPath[routes.length];
        for (int i = 0; i < routes.length; ++i) {
            pathList[i] = new NaviPath();
            RouteConverter.convertDriveRoute(routes[i], pathList[i], i);
        }
        // Kind 0 marks a drive result; the travel callback posts kind 1.
        NaviListenerHub.getInstance().post(new RouteResultTask(this, pathList, endIndex, 0));
        try {
            JSONObject obj = new JSONObject();
            // The logged fields record success as "1" and the navi type as "0".
            obj.put("amap_navi_calculation", "1");
            obj.put("amap_navi_type", "0");
            obj.put("amap_navi_calculation_type", "1");
            NaviLogEvent logEvent = new NaviLogEvent(context, "navi", "10.0.800", "O006");
            logEvent.setContent(obj.toString());
            LogReporter.report(logEvent, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewRouteError(CalcRouteInfo calcRouteInfo) {
        Context context = (Context)this.secondary;
        // For a REST server error the numeric infoCode is mapped by the SDK's network helper, and
        // a non-numeric code throws NumberFormatException out of the method before anything is
        // posted; otherwise engine states 13 and 19 become 19 and 20 and others pass through.
        int state = calcRouteInfo.errorInfo.isRestServerError ? com.amap.api.navi.core.network.f.a(Integer.parseInt(calcRouteInfo.errorInfo.infoCode)) : ((calcRouteInfo.state == 13) ? 19 : ((calcRouteInfo.state == 19) ? 20 : calcRouteInfo.state));
        AMapCalcRouteResult errorResult = new AMapCalcRouteResult();
        int type = calcRouteInfo.type;
        // Engine route types 1, 2 and 5 become 0, 1 and 2; other values pass through unchanged.
        switch (type) {
            case 1: {
                type = 0;
                break;
            }
            case 2: {
                type = 1;
                break;
            }
            case 5: {
                type = 2;
            }
        }
        errorResult.setCalcRouteType(type);
        errorResult.setErrorCode(state);
        errorResult.setErrorDescription(calcRouteInfo.stateText);
        // The detail text joins fixed labels with the original route type, engine error code,
        // state and, for REST errors, the infoCode.
        errorResult.setErrorDetail("\u539f\u59cb\u7b97\u8def\u7c7b\u578b\u4e3a\uff1a" + calcRouteInfo.type + " \u539f\u59cb\u5f15\u64ce\u9519\u8bef\u7801\u4e3a\uff1a" + calcRouteInfo.errorCode + " \u5f00\u5e73\u9519\u8bef\u7801\u4e3a\uff1a" + calcRouteInfo.state + (calcRouteInfo.errorInfo.isRestServerError ? " rest\u670d\u52a1\u9519\u8bef\u7801: " + calcRouteInfo.errorInfo.infoCode : ""));
        NaviListenerHub.getInstance().post(new DeferredAction(3, this, errorResult));
        try {
            // Failure class is 2 for REST errors, 1 when the mapped state is 19 or 2, otherwise 3;
            // a non-REST state 13 maps to 19 and so gives 1.
            int failType = calcRouteInfo.errorInfo.isRestServerError ? 2 : ((19 != state && 2 != state) ? 3 : 1);
            // Modes 2, 3 and 4 become "2", "1" and "3"; any other mode gives "0".
            String naviType = calcRouteInfo.mode == 2 ? "2" : (calcRouteInfo.mode == 3 ? "1" : (calcRouteInfo.mode == 4 ? "3" : "0"));
            JSONObject json = new JSONObject();
            json.put("amap_navi_calculation", "0");
            json.put("amap_navi_type", naviType);
            json.put("amap_navi_calculation_fail_type", String.valueOf(failType));
            json.put("amap_navi_calculation_fail_code", String.valueOf(state));
            json.put("amap_navi_calculation_type", String.valueOf(calcRouteInfo.type));
            NaviLogEvent naviLog = new NaviLogEvent(context, "navi", "10.0.800", "O006");
            naviLog.setContent(json.toString());
            LogReporter.report(naviLog, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewTravelRouteSuccess(TravelRoute[] routes, long endIndex) {
        int type;
        Context context = (Context)this.secondary;
        if (routes == null || routes.length == 0) return;
        NaviPath[] pathList = new NaviPath[routes.length];
        for (int i = 0; i < routes.length; ++i) {
            pathList[i] = new NaviPath();
            RouteConverter.convertTravelRoute(routes[i], pathList[i]);
        }
        NaviListenerHub.getInstance().post(new RouteResultTask(this, pathList, endIndex, 1));
        try {
            // Only the first route's type sets the logged navi type: 3, 2 and 4 become 1, 2 and 3,
            // anything else 0.
            type = routes[0].getRouteType() == 3 ? 1 : (routes[0].getRouteType() == 2 ? 2 : (routes[0].getRouteType() == 4 ? 3 : 0));
            JSONObject obj = new JSONObject();
            obj.put("amap_navi_calculation", "1");
            obj.put("amap_navi_type", String.valueOf(type));
            obj.put("amap_navi_calculation_type", "1");
            NaviLogEvent logEvent = new NaviLogEvent(context, "navi", "10.0.800", "O006");
            logEvent.setContent(obj.toString());
            LogReporter.report(logEvent, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAdWithContext() {
        // Does nothing unless GroMoreManager reports manual half mode.
        if (GroMoreManager.isManualHalfMode()) {
            ScreenEventRouter schemeRouter = (ScreenEventRouter) ((AdLoader)this.primary).config;
            Context activity = (Context)this.secondary;
            String algorithmResult = null;
            RouteOptions routeOptions = (RouteOptions) ((AdLoader)this.primary).context;
            // A missing RouteOptions or source leaves the algorithm null, and loadAd is still
            // called with it.
            AesEncryptor encryptor = routeOptions != null ? routeOptions.source : null;
            if (encryptor != null) {
                algorithmResult = encryptor.algorithm;
            }
            schemeRouter.loadAd(activity, algorithmResult);
        }
    }

    public void openFeedback() {
        // Only a call that flips the flag from false to true proceeds.
        if (((AtomicBoolean)this.secondary).compareAndSet(false, true)) {
            // Resets the dialog counter and dismisses the dialog before choosing where to open
            // feedback.
            AdFeedbackManager.dialogShowCount = 0;
            AdFeedbackManager.dismissDialog();
            Activity activity = null;
            NaviDataHolder context = AdFeedbackManager.pendingAd;
            FailureHelper feedbackInfo = context != null ? context.middleInfo : null;
            Activity primaryActivity = (Activity)this.primary;
            // Prefers the stored activity and falls back to the one held in
            // AdFeedbackManager.activityRef when canShowOn rejects it.
            if (AdFeedbackManager.canShowOn(primaryActivity, context)) {
                activity = primaryActivity;
            } else {
                Activity weakActivity = (Activity)AdFeedbackManager.activityRef.get();
                if (AdFeedbackManager.canShowOn(weakActivity, context)) {
                    activity = weakActivity;
                }
            }
            // Feedback opens only when the pending ad has middle info and an activity qualified;
            // otherwise the flag stays set with nothing shown.
            if (feedbackInfo != null && activity != null) {
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
            }
        }
    }
}
