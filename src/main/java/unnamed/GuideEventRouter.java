/*
 * Receives navigation-engine callbacks through static methods that each take the router. Each
 * event is either recorded or handed on. Most events are stored in the session's lastEvents map
 * under a fixed name, overwriting the previous value for that name. Route results, guidance info
 * and route data take their own paths. The constructor wires a session and a route converter to
 * the shared NaviListenerHub instance and builds a main-looper GuideMessageHandler, which
 * postResponse feeds and release drains. resetNaviState or release clears the session between
 * runs.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPathGroup;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.guide.CalcRouteInfo;
import com.autonavi.ae.guide.CrossImageInfo;
import com.autonavi.ae.guide.CruiseFacilityInfo;
import com.autonavi.ae.guide.LaneInfo;
import com.autonavi.ae.guide.NaviCameraInfo;
import com.autonavi.ae.guide.NaviFacility;
import com.autonavi.ae.guide.NaviInfoEvent;
import com.autonavi.ae.guide.RouteNotifyData;
import com.autonavi.ae.pos.LocInfo;
import com.autonavi.ae.pos.PosSignalDriveComfort;
import com.autonavi.ae.pos.PosSignalDriveEvent;

/**
 * 导航引擎的观察者：引擎事件经 GuideMessageHandler(kind 4) 转到主线程后由这里处理，
 * 写进会话或交给导航控制器；引擎代发的网络请求的应答也经它回到引擎。
 * 替身引擎的数据类不带字段，无法换成导航模型的事件只记在会话里（按事件名的最近一次）。
 */
public final class GuideEventRouter {
    public final Context applicationContext;
    /** 导航控制器 */
    public final NaviController target;
    public final GuideSession session;
    public final RouteConverter routeConverter;
    /** 把引擎事件与网络应答转到主线程 */
    public final GuideMessageHandler handler;

    public GuideEventRouter(Context context, NaviController controller) {
        // Only the application context is kept, so the router does not hold on to an Activity
        // passed in.
        this.applicationContext = context.getApplicationContext();
        this.target = controller;
        NaviListenerHub hub = NaviListenerHub.getInstance();
        this.session = new GuideSession(hub, controller);
        this.routeConverter = new RouteConverter(hub);
        // Bound to the main looper, so everything posted through it is handled on the main thread
        // in queue order.
        this.handler = new GuideMessageHandler(this, Looper.getMainLooper(), 4);
    }

    /** 把网络应答交回引擎（1 路线请求，2 引导请求）。 */
    public void postResponse(int what, EngineResponse response) {
        // what becomes Message.what and the response becomes Message.obj; sendToTarget queues it
        // on the handler built in the constructor.
        handler.obtainMessage(what, response).sendToTarget();
    }

    /** 开始新的导航前清空会话。 */
    public void resetNaviState() {
        session.reset();
    }

    /** 开始按某组路线导航：其主路线成为当前路线。 */
    public void onPathChosen(AMapNaviPathGroup pathGroup) {
        NaviPath path = new NaviPath();
        // Only the group's main path is kept; the other paths in the group are not stored here.
        path.amapNaviPath = pathGroup.getMainPath();
        routeConverter.currentPath = path;
    }

    /** 停用：丢弃尚未处理的事件。 */
    public void release() {
        // A null token removes every queued message and runnable of this handler, including
        // replies already posted by postResponse.
        handler.removeCallbacksAndMessages(null);
        session.reset();
    }

    // region 引擎事件

    private static void record(GuideEventRouter router, String name, Object value) {
        // HashMap is not thread-safe; locking the map itself is the same lock GuideSession.reset
        // takes, so a put cannot interleave with a clear.
        synchronized (router.session.lastEvents) {
            router.session.lastEvents.put(name, value);
        }
    }

    public static void updateLocInfo(GuideEventRouter router, LocInfo info) {
        record(router, "locInfo", info);
    }

    /** 算路结果：错误码为 0 时发出成功（40），否则由控制器发出失败（29、41）。 */
    public static void onCalcRouteResult(GuideEventRouter router, CalcRouteInfo info) {
        // The engine's error code, route type and state text are copied into the navigation-model
        // result in both branches.
        AMapCalcRouteResult result = new AMapCalcRouteResult(info.errorCode);
        result.setCalcRouteType(info.type);
        result.setErrorDescription(info.stateText);
        if (info.errorCode == 0) {
            // Success goes out through the session's listener hub as message 40 carrying the
            // result; any nonzero code goes to the controller instead.
            router.session.handler.obtainMessage(40, result).sendToTarget();
        } else {
            router.target.notifyErrorCode(result);
        }
    }

    public static void onRouteNotify(GuideEventRouter router, RouteNotifyData data) {
        record(router, "routeNotify", data);
    }

    public static void updateSignal(GuideEventRouter router, Object first, Object second, Object third) {
        // Multi-argument events are packed into an Object array in argument order, so whoever
        // reads lastEvents must index them the same way.
        record(router, "signal", new Object[]{first, second, third});
    }

    public static void showCrossImage(GuideEventRouter router, CrossImageInfo info) {
        record(router, "crossImage", info);
    }

    public static void showLaneInfo(GuideEventRouter router, LaneInfo info) {
        record(router, "laneInfo", info);
    }

    public static void handlePairEvent(GuideEventRouter router, Object first, Object second) {
        record(router, "pair", new Object[]{first, second});
    }

    public static void onNaviPause(GuideEventRouter router) {
        // Stored as TRUE and only removed by a session reset.
        record(router, "pause", Boolean.TRUE);
    }

    public static void updateNaviFacility(GuideEventRouter router, NaviFacility[] facilities) {
        record(router, "naviFacility", facilities);
    }

    public static void updateCameraInfo(GuideEventRouter router, NaviCameraInfo[] cameras) {
        record(router, "camera", cameras);
    }

    public static void handleTripleEvent(GuideEventRouter router, Object first, Object second, Object third) {
        record(router, "triple", new Object[]{first, second, third});
    }

    public static void handleQuadEvent(GuideEventRouter router, Object first, Object second, Object third, Object fourth) {
        record(router, "quad", new Object[]{first, second, third, fourth});
    }

    public static void updateCruiseFacility(GuideEventRouter router, CruiseFacilityInfo[] facilities) {
        record(router, "cruiseFacility", facilities);
    }

    public static void updateTrafficFacility(GuideEventRouter router, CruiseFacilityInfo[] facilities) {
        record(router, "trafficFacility", facilities);
    }

    public static void updateSafeEventInfo(GuideEventRouter router, long[] events) {
        record(router, "safeEvent", events);
    }

    public static void handleTravelEvent(GuideEventRouter router, Object first, Object second) {
        record(router, "travel", new Object[]{first, second});
    }

    public static void handleViaPassEvent(GuideEventRouter router, Object first, Object second, Object third) {
        record(router, "viaPass", new Object[]{first, second, third});
    }

    /** 引导信息：写进会话后由控制器发给导航监听器。 */
    public static void updateNaviInfo(GuideEventRouter router, NaviInfoEvent event) {
        // Written straight to the session field, outside the lastEvents lock, before the
        // controller is told, so the controller reads this event.
        router.session.naviInfoEvent = event;
        router.target.notifyEngineLocationUpdate();
    }

    public static void updatePosDriveEvent(GuideEventRouter router, PosSignalDriveEvent event) {
        record(router, "driveEvent", event);
    }

    public static void updatePosDriveComfort(GuideEventRouter router, PosSignalDriveComfort comfort) {
        record(router, "driveComfort", comfort);
    }

    /** 路线服务成功返回的路线数据留给路线接收方。 */
    public static void handleRouteData(GuideEventRouter router, String url, byte[] body) {
        // A null body is ignored and the previously stored route data stays in place.
        if (body != null) {
            router.routeConverter.lastRouteData = body;
        }
    }

    // endregion
}
