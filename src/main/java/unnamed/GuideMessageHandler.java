/*
 * Routes messages from several unrelated owners through one Android Handler, where the final kind
 * field picks the branch and the mutable target field holds the owner that the branch casts and
 * acts on. Kind 4 passes guide-engine callbacks to handleGuideMessage. That method turns each
 * engine payload into a call on the router or a new message posted to the session's listener hub.
 * The other kinds cover map UI settings, a city result listener, the location service request
 * gate, map view disposal, text buffering, route progress, trace callbacks, ad display and
 * manifest reporting. Most branches cast target to their own owner type, so a handler built with
 * the Looper-only constructor needs target assigned before any such message arrives.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import com.amap.api.maps.TextureMapView;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.trace.TraceListener;
import com.autonavi.ae.guide.CalcRouteInfo;
import com.autonavi.ae.guide.CoreNaviCongestionInfo;
import com.autonavi.ae.guide.CrossImageInfo;
import com.autonavi.ae.guide.CruiseCongestionInfo;
import com.autonavi.ae.guide.CruiseFacilityInfo;
import com.autonavi.ae.guide.CruiseTimeAndDistInfo;
import com.autonavi.ae.guide.LaneInfo;
import com.autonavi.ae.guide.NaviCameraInfo;
import com.autonavi.ae.guide.NaviFacility;
import com.autonavi.ae.guide.NaviInfoEvent;
import com.autonavi.ae.guide.RouteNotifyData;
import com.autonavi.ae.guide.ServerErrorInfo;
import com.autonavi.ae.guide.SoundInfo;
import com.autonavi.ae.pos.LocInfo;
import com.autonavi.ae.pos.LocParallelRoads;
import com.autonavi.ae.pos.PosSignalDriveComfort;
import com.autonavi.ae.pos.PosSignalDriveEvent;
import com.autonavi.amap.navicore.AMapNaviCoreManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each message is read by the branch chosen by kind first and by message.what second, so the same
 * what value means different things for different kinds.
 */
public final class GuideMessageHandler extends Handler {
    // Selects which owner this handler serves and how its messages are dispatched.
    public final int kind;
    /**
     * Untyped owner, cast per kind: UiSettingsState (0), SearchHandlerHolder (1),
     * LocationServiceCore (2), MapViewRegistry (3), GuideEventRouter (4), RouteTextParser (5),
     * RouteProgressTracker (6), TraceListener (8), MapDelegateHolder (9), and a String log tag for
     * any other kind. It is not final so it can be set after construction.
     */
    public Object target;

    /**
     * Uses the no-Looper Handler constructor, which binds to the calling thread's Looper, so this
     * must be created on a thread that has one.
     */
    public GuideMessageHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null; the caller must assign it before messages for target-reading kinds are
     * handled.
     */
    public GuideMessageHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }

    public GuideMessageHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each case casts message.obj to the payload type its what code implies and returns. The outer
     * try catches any failed cast or unboxing and only prints it, so a malformed message is
     * dropped rather than crashing the looper thread. Cases either delegate to a static
     * GuideEventRouter method or repost to the session's NaviListenerHub with a different what
     * code.
     */
    private final void handleGuideMessage(Message message) {
        GuideEventRouter router = (GuideEventRouter) target;
        // Read once before the switch; cases that post to the listener hub do nothing when it is
        // null. The router itself is not null-checked.
        GuideSession session = (GuideSession) router.session;
        try {
            switch (message.what) {
                case 1:
                    // Case 1 only adds a log line; with no return it falls into case 2 and
                    // delivers the response the same way.
                    ByteCodec.debugLog("networkImp", "action:callback");
                    // falls through to deliver the network response
                case 2:
                    try {
                        EngineResponse response = (EngineResponse) message.obj;
                        NaviController controller = (NaviController) router.target;
                        int requestId = response.requestId;
                        byte[] body = response.body;
                        // The result code is derived from whether a body arrived: a non-null body
                        // gives 100, a null body gives 6. Text and extra bytes are passed through
                        // unchanged either way.
                        int resultCode = body != null ? 100 : 6;
                        String text = response.text;
                        byte[] extra = response.extra;
                        AMapNaviCoreManager coreManager = controller.naviCore;
                        // When the engine core has not been created the response is silently
                        // dropped, because nothing else holds the request id.
                        if (coreManager != null) {
                            coreManager.networkCallback(requestId, resultCode, body, text, extra);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return;
                case 3:
                    GuideEventRouter.updateLocInfo(router, (LocInfo) message.obj);
                    return;
                case 4: {
                    LocParallelRoads parallelRoads = (LocParallelRoads) message.obj;
                    // The roads are stored on the session before the hub message is posted. Code
                    // reading session.parallelRoads therefore sees the same object the listeners
                    // receive as obj of what 6.
                    if (session != null && parallelRoads != null) {
                        try {
                            session.parallelRoads = parallelRoads;
                            Handler handler = (NaviListenerHub) session.handler;
                            if (handler != null) {
                                handler.obtainMessage(6, parallelRoads).sendToTarget();
                            }
                        } catch (Throwable e) {
                            ErrorLogger2.logError("MyGuideObserver", "updateParallelRoad", e);
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                case 5:
                    GuideEventRouter.onCalcRouteResult(router, (CalcRouteInfo) message.obj);
                    return;
                case 6:
                    GuideEventRouter.onRouteNotify(router, (RouteNotifyData) message.obj);
                    return;
                case 7: {
                    SoundInfo soundInfo = (SoundInfo) message.obj;
                    String text = soundInfo.text;
                    if (session != null) {
                        try {
                            int type = soundInfo.type;
                            // Maps the engine sound type to a play type sent as arg1 of hub what
                            // 17: 3016 gives 2, 3017 keeps the initial 3, -200 gives 4, 99999
                            // gives 5, 3004 gives 6, and any other type, for example 42, gives 1.
                            int playType = 3;
                            if (type == 3016) {
                                playType = 2;
                            } else if (type != 3017) {
                                playType = type == -200 ? 4 : type == 99999 ? 5 : type == 3004 ? 6 : 1;
                            }
                            Handler handler = (NaviListenerHub) session.handler;
                            if (handler != null) {
                                handler.obtainMessage(17, playType, 0, text).sendToTarget();
                            }
                        } catch (Throwable e) {
                            ErrorLogger2.logError("gObserver", "onPlayTTS", e);
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                case 8: {
                    // Unboxes the Integer payload; a null obj throws here and is swallowed by the
                    // outer catch before any hub message is sent.
                    int ringType = (Integer) message.obj;
                    if (session != null) {
                        try {
                            Handler handler = (NaviListenerHub) session.handler;
                            if (handler != null) {
                                handler.obtainMessage(23, ringType).sendToTarget();
                            }
                        } catch (Throwable e) {
                            ErrorLogger2.logError("gObserver", "onPlayRing", e);
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                case 9: {
                    Triple args = (Triple) message.obj;
                    GuideEventRouter.updateSignal(router, args.first, args.second, args.third);
                    return;
                }
                case 10:
                    GuideEventRouter.showCrossImage(router, (CrossImageInfo) message.obj);
                    return;
                case 11: {
                    int hideType = (Integer) message.obj;
                    if (session != null) {
                        try {
                            Handler handler = (NaviListenerHub) session.handler;
                            if (handler != null) {
                                // Only two hide types are forwarded: 1 becomes hub what 3 and 3
                                // becomes hub what 25. Any other value posts nothing.
                                if (hideType == 1) {
                                    handler.obtainMessage(3).sendToTarget();
                                } else if (hideType == 3) {
                                    handler.obtainMessage(25).sendToTarget();
                                }
                            }
                        } catch (Throwable e) {
                            ErrorLogger2.logError("MyGuideObserver", "onHideCrossImage", e);
                        }
                    }
                    return;
                }
                case 12:
                    GuideEventRouter.showLaneInfo(router, (LaneInfo) message.obj);
                    return;
                case 13:
                    if (session != null) {
                        try {
                            Handler handler = (NaviListenerHub) session.handler;
                            if (handler != null) {
                                // Lane-info hiding carries no payload, so the hub receives a bare
                                // what 5.
                                handler.obtainMessage(5).sendToTarget();
                            }
                        } catch (Throwable e) {
                            ErrorLogger2.logError("MyGuideObserver", "onHideNaviLaneInfo", e);
                            e.printStackTrace();
                        }
                    }
                    return;
                case 14: {
                    Triple args = (Triple) message.obj;
                    GuideEventRouter.handlePairEvent(router, args.first, args.second);
                    return;
                }
                case 15:
                    GuideEventRouter.onNaviPause(router);
                    return;
                case 16:
                    GuideEventRouter.updateNaviFacility(router, (NaviFacility[]) message.obj);
                    return;
                case 17: {
                    int stopType = (Integer) message.obj;
                    if (session != null) {
                        // The stop code sent to listeners is the engine value plus one, for
                        // example stop type 0 is posted as 1 in what 9.
                        int stopCode = stopType + 1;
                        try {
                            NaviController controller = (NaviController) session.controller;
                            if (controller != null) {
                                // The route index is cleared before the stop is posted, so the
                                // cleared value is already in place when the hub handles what 9.
                                controller.currentRouteIndex = -1;
                            }
                            Handler handler = (NaviListenerHub) session.handler;
                            if (handler != null) {
                                handler.obtainMessage(9, Integer.valueOf(stopCode)).sendToTarget();
                            }
                        } catch (Throwable e) {
                            ErrorLogger2.logError("gObserver", "onNaviStop", e);
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                case 18: {
                    int viaIndex = (Integer) message.obj;
                    if (session != null) {
                        try {
                            Handler handler = (NaviListenerHub) session.handler;
                            if (handler != null) {
                                handler.obtainMessage(10, viaIndex).sendToTarget();
                            }
                        } catch (Throwable e) {
                            ErrorLogger2.logError("gObserver", "onUpdateViaPass", e);
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                case 19:
                    GuideEventRouter.updateCameraInfo(router, (NaviCameraInfo[]) message.obj);
                    return;
                case 20: {
                    Triple args = (Triple) message.obj;
                    GuideEventRouter.handleTripleEvent(router, args.first, args.second, args.third);
                    return;
                }
                case 21: {
                    CoreNaviCongestionInfo congestionInfo = (CoreNaviCongestionInfo) message.obj;
                    if (session != null) {
                        try {
                            Object info = null;
                            // An invalid congestion report is still forwarded, but with a null obj
                            // on what 42, so hub receivers must handle a missing info object.
                            if (congestionInfo.isValid) {
                                info = new NaviCongestionInfo(congestionInfo);
                            }
                            Handler handler = (NaviListenerHub) session.handler;
                            if (handler != null) {
                                handler.obtainMessage(42, info).sendToTarget();
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            ErrorLogger2.logError("gObserver", "updateNoNaviCongestionInfo", e);
                        }
                    }
                    return;
                }
                case 22: {
                    int rerouteType = (Integer) message.obj;
                    if (session != null) {
                        try {
                            Handler handler = (NaviListenerHub) session.handler;
                            if (handler != null) {
                                // Reroute type 2 posts hub what 30 and type 5 posts what 31; other
                                // types are ignored.
                                if (rerouteType == 2) {
                                    handler.obtainMessage(30).sendToTarget();
                                } else if (rerouteType == 5) {
                                    handler.obtainMessage(31).sendToTarget();
                                }
                            }
                        } catch (Throwable e) {
                            ErrorLogger2.logError("gObserver", "onReroute", e);
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                case 23: {
                    QuadEventArgs args = (QuadEventArgs) message.obj;
                    GuideEventRouter.handleQuadEvent(router, args.first, args.second, args.third, args.fourth);
                    return;
                }
                case 24:
                    GuideEventRouter.updateCruiseFacility(router, (CruiseFacilityInfo[]) message.obj);
                    return;
                case 25: {
                    CruiseTimeAndDistInfo timeAndDistInfo = (CruiseTimeAndDistInfo) message.obj;
                    int driveTime = timeAndDistInfo.driveTime;
                    if (session != null) {
                        try {
                            // The cruise time and distance payload is wrapped into the public stat
                            // object before posting it as what 19.
                            AimLessModeStat stat = new AimLessModeStat(timeAndDistInfo);
                            Handler handler = (NaviListenerHub) session.handler;
                            if (handler != null) {
                                handler.obtainMessage(19, stat).sendToTarget();
                            }
                        } catch (Throwable e) {
                            ErrorLogger2.logError("gObserver", "onUpdateCruiseTimeAndDist", e);
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                case 26: {
                    CruiseCongestionInfo congestionInfo = (CruiseCongestionInfo) message.obj;
                    if (session != null) {
                        try {
                            Object info = null;
                            // Mirrors case 21: without congestion, what 20 is posted with a null
                            // obj instead of an info object.
                            if (congestionInfo.isCongestion) {
                                info = new AimLessModeCongestionInfo(congestionInfo);
                            }
                            Handler handler = (NaviListenerHub) session.handler;
                            if (handler != null) {
                                handler.obtainMessage(20, info).sendToTarget();
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            ErrorLogger2.logError("gObserver", "onUpdateCruiseCongestionInfo", e);
                        }
                    }
                    return;
                }
                case 27:
                    GuideEventRouter.updateTrafficFacility(router, (CruiseFacilityInfo[]) message.obj);
                    return;
                case 28: {
                    CacheEntry entry = (CacheEntry) message.obj;
                    // The cache entry's index is used as the route id and its valid flag decides
                    // whether an extra what 61 follows what 43.
                    int routeId = entry.index;
                    boolean notifyExtra = entry.valid;
                    // This case goes through the router's route converter rather than the session,
                    // so it runs even when the session is null.
                    RouteConverter routeObserver = (RouteConverter) router.routeConverter;
                    if (routeObserver != null) {
                        Handler handler = routeObserver.handler;
                        try {
                            // The converter's selection is updated before listeners are told, and
                            // it is updated even when the converter has no handler.
                            routeObserver.setSelectedRoute(routeId);
                            if (handler != null) {
                                handler.obtainMessage(43, Integer.valueOf(routeId)).sendToTarget();
                                if (notifyExtra) {
                                    handler.obtainMessage(61).sendToTarget();
                                }
                            }
                        } catch (Throwable e) {
                            ErrorLogger2.logError("SinkRouteObserver", "onSelectRouteId", e);
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                case 29:
                    GuideEventRouter.updateSafeEventInfo(router, (long[]) message.obj);
                    return;
                case 30: {
                    Triple args = (Triple) message.obj;
                    GuideEventRouter.handleTravelEvent(router, args.first, args.second);
                    return;
                }
                case 31: {
                    Triple args = (Triple) message.obj;
                    GuideEventRouter.handleViaPassEvent(router, args.first, args.second, args.third);
                    return;
                }
                case 32: {
                    Integer signal = (Integer) message.obj;
                    int signalValue = signal;
                    if (session != null) {
                        try {
                            ((NaviController) session.controller).gpsSignalFlag = signalValue == 1;
                            Handler handler = (NaviListenerHub) session.handler;
                            if (handler != null) {
                                handler.obtainMessage(36, signal).sendToTarget();
                            }
                        } catch (Throwable e) {
                            ErrorLogger2.logError("gObserver", "onUpdateGPSSignalStrength", e);
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                case 33: {
                    ServerErrorInfo serverErrorInfo = (ServerErrorInfo) message.obj;
                    // The server error is handled only while a session exists; otherwise the
                    // report is dropped.
                    if (session != null) {
                        try {
                            com.amap.api.navi.core.network.f.a(serverErrorInfo);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            ErrorLogger2.logError("gObserver", "onNotRouteRestServerError", e);
                        }
                    }
                    return;
                }
                case 34:
                    GuideEventRouter.updateNaviInfo(router, (NaviInfoEvent) message.obj);
                    return;
                case 35: {
                    String text = (String) message.obj;
                    if (session != null) {
                        // Unlike its neighbours this case has no inner try, so any exception here
                        // is caught only by the outer handler and is not logged with a tag.
                        Handler handler = (NaviListenerHub) session.handler;
                        if (handler != null) {
                            handler.obtainMessage(65, text).sendToTarget();
                        }
                    }
                    return;
                }
                case 36: {
                    int viaIndex = (Integer) message.obj;
                    if (session != null) {
                        try {
                            Handler handler = (NaviListenerHub) session.handler;
                            if (handler != null) {
                                // The via index for travel mode goes out as what 66, separate from
                                // the driving via-pass what 10 of case 18.
                                handler.obtainMessage(66, viaIndex).sendToTarget();
                            }
                        } catch (Throwable e) {
                            ErrorLogger2.logError("gObserver", "onUpdateTravelViaPass", e);
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                case 37:
                    GuideEventRouter.updatePosDriveEvent(router, (PosSignalDriveEvent) message.obj);
                    return;
                case 38:
                    GuideEventRouter.updatePosDriveComfort(router, (PosSignalDriveComfort) message.obj);
                    return;
                default:
                    return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void handleMessage(Message message) {
        // The switch is on the handler's fixed kind, not on the message, so one handler instance
        // only ever runs one of these branches.
        switch (kind) {
            case 0:
                if (message != null) {
                    // Setting changes are posted as bare what codes, and the current flag is read
                    // when the message is handled. Several posts for the same setting therefore
                    // all apply whatever value the state holds at that moment.
                    UiSettingsState uiSettingsState = (UiSettingsState) target;
                    BuildingHider mapDelegate = uiSettingsState.mapDelegate;
                    if (mapDelegate != null) {
                        try {
                            switch (message.what) {
                                case 0:
                                    mapDelegate.showZoomControlsEnabled(uiSettingsState.zoomControlsEnabled);
                                    break;
                                case 1:
                                    mapDelegate.showScaleEnabled(uiSettingsState.scaleEnabled);
                                    break;
                                case 2:
                                    mapDelegate.showCompassEnabled(uiSettingsState.compassEnabled);
                                    break;
                                case 3:
                                    mapDelegate.showMyLocationButtonEnabled(uiSettingsState.myLocationButtonEnabled);
                                    break;
                                case 4:
                                    mapDelegate.showIndoorSwitchControlsEnabled(uiSettingsState.indoorSwitchEnabled);
                                    break;
                                case 5:
                                    mapDelegate.showLogoEnabled(uiSettingsState.logoEnabled);
                                    break;
                                case 6:
                                    // What 6 carries no flag and just asks the delegate to redraw
                                    // its logo.
                                    mapDelegate.refreshLogo();
                                    break;
                                default:
                                    break;
                            }
                        } catch (Throwable e) {
                            ErrorLogger2.logError("UiSettingsDelegateImp", "handleMessage", e);
                        }
                    }
                }
                return;
            case 1:
                try {
                    message.getData();
                    Object obj = message.obj;
                    // Only a payload of this exact class is passed on to the listener; any other
                    // obj, including null, is ignored.
                    if (obj instanceof com.amap.api.col._3nl.ay) {
                        com.amap.api.col._3nl.ay city = (com.amap.api.col._3nl.ay) obj;
                        city.getCity();
                        city.getcompleteCode();
                        city.getState();
                        // The listener is read on each message, so it can be set or cleared on the
                        // holder between deliveries.
                        CityResultListener cityResultListener = ((SearchHandlerHolder) target).listener;
                        if (cityResultListener != null) {
                            cityResultListener.onCityResult(city);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            case 2: {
                // Every request is first checked against the service code, then dispatched by what
                // code. The sender's replyTo Messenger is where results go.
                LocationServiceCore core = (LocationServiceCore) target;
                Context context = core.context;
                Messenger messenger = null;
                Bundle data = null;
                try {
                    data = message.getData();
                    // Captured before the gate so that the rejection path can still reply to the
                    // sender.
                    messenger = message.replyTo;
                    // The service-code check runs for every bundle. An empty bundle carries no
                    // code, so it is stopped below like any other missing code.
                    if (data != null) {
                        String code = data.getString("c");
                        // The expected code is loaded lazily from the context on the first message
                        // that finds it empty, then cached on the core for later comparisons.
                        if (TextUtils.isEmpty(core.serviceCode)) {
                            core.serviceCode = com.autonavi.aps.amapapi.utils.b.b(context);
                        }
                        // A bundle whose "c" entry is missing, empty or different from the cached
                        // code is rejected. For example "abc" against a cached "abd" fails, and so
                        // does a bundle with no "c" at all.
                        if (TextUtils.isEmpty(code) || !code.equals(core.serviceCode)) {
                            // Only a locate request (what 1) gets an error location sent back to
                            // its replyTo; rejected messages with other what codes end silently.
                            if (message.what == 1) {
                                com.autonavi.aps.amapapi.utils.h.a((String) null, 2102);
                                com.autonavi.aps.amapapi.model.a_2 errorLocation = LocationServiceCore.createErrorLocation(10,
                                        "invalid handlder scode!!!#1002");
                                com.autonavi.aps.amapapi.a_2 errorInfo = new com.autonavi.aps.amapapi.a_2();
                                errorInfo.f("#1002");
                                errorInfo.e("conitue");
                                core.sendLocation(messenger, errorLocation, errorLocation.k(), errorInfo);
                            }
                            return;
                        }
                    }
                } catch (Throwable e) {
                    // Any failure in the gate stops the message before dispatch. If the first
                    // logging call itself throws, a second call logs that failure instead.
                    try {
                        com.autonavi.aps.amapapi.utils.b.a(e, "ApsServiceCore", "ActionHandler handlerMessage");
                    } catch (Throwable logError) {
                        com.autonavi.aps.amapapi.utils.b.a(logError, "actionHandler", "handleMessage");
                        return;
                    }
                    return;
                }
                try {
                    // Most request codes call parseOptions first so the request runs with the
                    // options from this bundle rather than those left over from an earlier one.
                    switch (message.what) {
                        case 0:
                            core.parseOptions(data);
                            LocationServiceCore.processStartRequest(core, messenger, data);
                            break;
                        case 1:
                            core.parseOptions(data);
                            LocationServiceCore.processLocateRequest(core, messenger, data);
                            break;
                        case 9:
                            core.parseOptions(data);
                            try {
                                com.autonavi.aps.amapapi.utils.a_2.c(context);
                            } catch (Throwable e) {
                                com.autonavi.aps.amapapi.utils.b.a(e, "ApsServiceCore", "doCallOtherSer");
                            }
                            break;
                        case 10:
                            core.parseOptions(data);
                            // Fine and coarse requests (what 10 and 15) share
                            // requestWithPermission and differ only in the permission name passed.
                            core.requestWithPermission(messenger, data, "FINE_LOC", 1);
                            break;
                        case 11:
                            // What 11 stops location on the core itself, while what 14 below stops
                            // the scanner.
                            core.stopLocation();
                            break;
                        case 12:
                            // What 12 unregisters the sender from the client collection using the
                            // same replyTo captured before the gate.
                            core.clients.remove(messenger);
                            break;
                        case 13: {
                            Messenger replyTo = message.replyTo;
                            if (replyTo != null) {
                                ArrayList messengers = core.registeredMessengers;
                                // A Messenger already in the list is not added twice. A null list
                                // skips registration entirely.
                                if (messengers != null && !messengers.contains(replyTo)) {
                                    core.registeredMessengers.add(replyTo);
                                    // Updates start only on the first registration, when the list
                                    // grows from 0 to 1. A second registrant, taking it from 1 to
                                    // 2, reuses the running updates.
                                    if (core.registeredMessengers.size() == 1) {
                                        core.startUpdates();
                                    }
                                }
                            }
                            break;
                        }
                        case 14: {
                            Messenger replyTo = message.replyTo;
                            if (replyTo != null) {
                                ArrayList messengers = core.registeredMessengers;
                                if (messengers != null && messengers.contains(replyTo)) {
                                    core.registeredMessengers.remove(replyTo);
                                }
                            }
                            // The emptiness check runs even when replyTo was null or not
                            // registered, so any what 14 that finds an empty list stops the
                            // scanner.
                            ArrayList messengers = core.registeredMessengers;
                            if (messengers != null && messengers.size() == 0) {
                                core.scanner.stopLocation();
                            }
                            break;
                        }
                        case 15:
                            core.parseOptions(data);
                            core.requestWithPermission(messenger, data, "COARSE_LOC", 1);
                            break;
                        case 16:
                            // What 16 marks an objHash true and what 17 marks it false, and both
                            // reapply the whole map. Repeating a hash overwrites its earlier
                            // state, and an empty bundle changes nothing.
                            if (data != null && !data.isEmpty()) {
                                String objHash = data.getString("objHash");
                                core.objHashStates.put(objHash, Boolean.TRUE);
                                core.applyObjHashStates();
                            }
                            break;
                        case 17:
                            if (data != null && !data.isEmpty()) {
                                String objHash = data.getString("objHash");
                                core.objHashStates.put(objHash, Boolean.FALSE);
                                core.applyObjHashStates();
                            }
                            break;
                        case 18:
                            core.parseOptions(data);
                            // Same fine-location path as what 10 but with 12 instead of 1 as the
                            // last argument.
                            core.requestWithPermission(messenger, data, "FINE_LOC", 12);
                            break;
                        default:
                            break;
                    }
                    super.handleMessage(message);
                } catch (Throwable e) {
                    com.autonavi.aps.amapapi.utils.b.a(e, "actionHandler", "handleMessage");
                }
                return;
            }
            case 3: {
                // For this kind the what code is the map view id itself, not a command.
                int viewId = message.what;
                MapViewRegistry mapViewRegistry = (MapViewRegistry) target;
                HashMap mapViews = (HashMap) mapViewRegistry.mapViews;
                // An id that was never registered, or was already removed, is ignored, so a
                // repeated destroy message does nothing.
                if (mapViews != null && mapViews.containsKey(viewId)) {
                    // The view is removed from the registry before onDestroy, so the registry
                    // never hands out a view that has been destroyed.
                    TextureMapView textureMapView = (TextureMapView) ((HashMap) mapViewRegistry.mapViews).remove(Integer.valueOf(viewId));
                    if (textureMapView != null) {
                        textureMapView.onDestroy();
                    }
                }
                return;
            }
            case 4:
                handleGuideMessage(message);
                return;
            case 5: {
                // Each message appends its String obj to the shared buffer in queue order. If the
                // buffer is null the chunk is dropped.
                StringBuffer buffer = ((RouteTextParser) target).buffer;
                if (buffer != null) {
                    String text = (String) message.obj;
                    buffer.append(text);
                }
                return;
            }
            case 6: {
                super.handleMessage(message);
                int arg1 = message.arg1;
                int arg2 = message.arg2;
                try {
                    // arg1 and arg2 are passed straight to the tracker. A failure is printed and
                    // the next progress message is still handled normally.
                    RouteProgressTracker.updateProgress((RouteProgressTracker) target, arg1, arg2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 7:
                // Only what 1 triggers the call on the owner; other what codes do nothing.
                if (message.what == 1) {
                    com.baidu.oauth.sdkbqt.auth.i.d((com.baidu.oauth.sdkbqt.auth.i) target);
                }
                return;
            case 8:
                try {
                    if ((TraceListener) target != null) {
                        BaseBundle data = message.getData();
                        if (data != null) {
                            // The line id comes from the data bundle, not from arg1, because arg1
                            // and arg2 carry the counts or values for each callback.
                            int lineId = data.getInt("lineID");
                            // What 100 reports progress with a location list and arg1, 101 reports
                            // completion with the list plus arg1 and arg2, and 102 reports a
                            // failure with a String message. Other codes are ignored.
                            switch (message.what) {
                                case 100: {
                                    List locations = (List) message.obj;
                                    ((TraceListener) target).onTraceProcessing(lineId, message.arg1, locations);
                                    break;
                                }
                                case 101: {
                                    List locations = (List) message.obj;
                                    ((TraceListener) target).onFinished(lineId, locations, message.arg1, message.arg2);
                                    break;
                                }
                                case 102: {
                                    String errorInfo = (String) message.obj;
                                    ((TraceListener) target).onRequestFailed(lineId, errorInfo);
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            case 9: {
                MapDelegateHolder holder = (MapDelegateHolder) target;
                super.handleMessage(message);
                // A static flag turns ad display off for every holder. When it is set the message
                // does nothing after the base Handler call.
                if (!MapDelegateHolder.adsDisabled) {
                    // The ad task is built only once per holder and cached, so later messages
                    // re-dispatch the same task.
                    if (holder.adTask == null) {
                        BuildingHider mapDelegate = holder.mapDelegate;
                        Reference contextRef = holder.contextRef;
                        // The context is taken from a weak reference and may already be gone. In
                        // that case the task keeps a null context reference.
                        Context context = contextRef == null ? null : (Context) contextRef.get();
                        ShowAdTask showAdTask = new ShowAdTask(0);
                        showAdTask.delegateRef = null;
                        showAdTask.contextRef = null;
                        // The task holds the delegate and context only through weak references, so
                        // a queued task does not keep either of them alive.
                        showAdTask.delegateRef = new WeakReference<>(mapDelegate);
                        if (context != null) {
                            showAdTask.contextRef = new WeakReference<>(context);
                        }
                        holder.adTask = showAdTask;
                    }
                    AdHandler.getInstance().dispatchEvent(holder.adTask);
                }
                return;
            }
            default:
                // Only what 3 is handled. Its obj is ManifestOptions, and a null obj is treated as
                // options built with false.
                if (message != null && message.what == 3) {
                    try {
                        ManifestOptions manifestOptions = (ManifestOptions) message.obj;
                        boolean enabled = (manifestOptions == null ? new ManifestOptions(false) : manifestOptions).enabled;
                        ReportSender.report(GdtAdAdapter.appContext, SdkConfig.getSdkInfo(enabled));
                        SdkConfig.getSdkInfo(enabled);
                    } catch (Throwable e) {
                        // For this kind target is the String tag passed to the crash report.
                        CrashReporter.logException(e, "ManifestConfig", (String) target);
                    }
                }
                return;
        }
    }
}
