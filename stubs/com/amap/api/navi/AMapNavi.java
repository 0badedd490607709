package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviLink;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNavi}，只含本项目代码调用的成员。
 * 一个不连网、不定位的替身引擎：算路给出起点经途经点到终点的直线路径（长度为大圆距离），
 * 开始导航后每秒沿路径前进一段，按真实会话的顺序通知监听者
 * （onStartNavi → onGetNavigationText → 反复 onLocationChange/onNaviInfoUpdate → onArriveDestination）。
 */
public class AMapNavi {
    /** 引擎类型：驾车、步行、骑行。 */
    public static final int ENGINE_DRIVE = 0;
    public static final int ENGINE_WALK = 1;
    public static final int ENGINE_RIDE = 2;
    /** 导航类型：实时导航、模拟导航。 */
    public static final int GPS = 1;
    public static final int EMULATOR = 2;
    /** 算路失败：起点或终点缺坐标。 */
    public static final int ERROR_POINT_MISSING = 3;
    /** 两次位置更新的间隔（毫秒）。 */
    public static final long TICK_MS = 1000L;

    private static AMapNavi instance;

    private Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final List<ParallelRoadListener> parallelRoadListeners = new ArrayList<>();
    private final NaviSetting naviSetting = new NaviSetting();
    private AMapNaviPath naviPath;
    private AMapCarInfo carInfo;
    private int engineType = ENGINE_DRIVE;
    private int naviType;
    private int emulatorSpeed = 60;
    private boolean paused;
    private double travelled;
    private boolean cameraInfoUpdateEnabled = true;
    private boolean trafficInfoUpdateEnabled = true;
    private long nextPathId = 1;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    private AMapNavi() {
    }

    /** 主线程的 Handler（主线程 Looper 换过时重建）。 */
    private Handler handler() {
        if (handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /** 停止导航并丢弃单例。 */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.stopNavi();
            instance.listeners.clear();
            instance.parallelRoadListeners.clear();
            instance = null;
        }
    }

    // region 监听者

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void addParallelRoadListener(ParallelRoadListener listener) {
        if (listener != null && !parallelRoadListeners.contains(listener)) {
            parallelRoadListeners.add(listener);
        }
    }

    public void removeParallelRoadListener(ParallelRoadListener listener) {
        parallelRoadListeners.remove(listener);
    }

    private List<AMapNaviListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    // endregion

    // region 算路

    public boolean calculateDriveRoute(NaviPoi from, NaviPoi to, List<NaviPoi> ways, int strategy) {
        return calculate(ENGINE_DRIVE, from, to, ways);
    }

    public boolean calculateWalkRoute(NaviPoi from, NaviPoi to, TravelStrategy strategy) {
        // The TravelStrategy is ignored here and in calculateRideRoute below; the SDK plans
        // walking and riding routes along real paths.
        return calculate(ENGINE_WALK, from, to, null);
    }

    public boolean calculateRideRoute(NaviPoi from, NaviPoi to, TravelStrategy strategy) {
        return calculate(ENGINE_RIDE, from, to, null);
    }

    /** 按原路径的起终点重新算路。 */
    public boolean reCalculateRoute(int strategy) {
        AMapNaviPath path = naviPath;
        if (path == null) {
            return false;
        }
        for (AMapNaviListener listener : snapshot()) {
            listener.onReCalculateRouteForYaw();
        }
        // The SDK requests a freshly planned route; this reuses the old path's points and fires
        // the success callback synchronously, before returning, with a new path id.
        List<NaviLatLng> points = new ArrayList<>(path.getCoordList());
        deliverRoute(engineType, points);
        return true;
    }

    /** 替身只有一条路径：选中当前路径的编号时为 true。 */
    public boolean selectMainPathID(long pathId) {
        // Only compares ids and switches nothing, whereas the SDK makes the chosen route the one
        // to navigate.
        return naviPath != null && naviPath.getPathid() == pathId;
    }

    private boolean calculate(final int type, NaviPoi from, NaviPoi to, List<NaviPoi> ways) {
        stopNavi();
        final List<NaviLatLng> points = new ArrayList<>();
        boolean complete = addPoint(points, from) && addPoint(points, to);
        if (complete && ways != null) {
            List<NaviLatLng> middle = new ArrayList<>();
            for (NaviPoi way : ways) {
                addPoint(middle, way);
            }
            points.addAll(1, middle);
        }
        if (!complete) {
            final AMapCalcRouteResult result = new AMapCalcRouteResult(ERROR_POINT_MISSING);
            result.setCalcRouteType(type);
            result.setErrorDescription("起点或终点缺少坐标");
            result.setErrorDetail("stand-in engine needs coordinates for start and end");
            handler().post(new Runnable() {
                @Override
                public void run() {
                    for (AMapNaviListener listener : snapshot()) {
                        listener.onCalculateRouteFailure(result);
                    }
                }
            });
            return false;
        }
        handler().post(new Runnable() {
            @Override
            public void run() {
                deliverRoute(type, points);
            }
        });
        return true;
    }

    private static boolean addPoint(List<NaviLatLng> points, NaviPoi poi) {
        if (poi == null || poi.getCoordinate() == null) {
            return false;
        }
        LatLng coordinate = poi.getCoordinate();
        points.add(new NaviLatLng(coordinate.latitude, coordinate.longitude));
        return true;
    }

    private void deliverRoute(int type, List<NaviLatLng> points) {
        engineType = type;
        naviPath = buildPath(points);
        AMapCalcRouteResult result = new AMapCalcRouteResult(0);
        result.setCalcRouteType(type);
        for (AMapNaviListener listener : snapshot()) {
            listener.onCalculateRouteSuccess(result);
        }
    }

    /** 每两点之间一步、一段路；长度取大圆距离，时间按引擎类型的速度估算。 */
    private AMapNaviPath buildPath(List<NaviLatLng> points) {
        AMapNaviPath path = new AMapNaviPath();
        path.setPathid(nextPathId++);
        path.setRouteType(engineType);
        path.setStartPoint(points.get(0));
        path.setEndPoint(points.get(points.size() - 1));
        path.getCoordList().addAll(points);
        int length = 0;
        for (int i = 1; i < points.size(); i++) {
            List<NaviLatLng> coords = new ArrayList<>();
            coords.add(points.get(i - 1));
            coords.add(points.get(i));
            AMapNaviLink link = new AMapNaviLink();
            link.setCoords(coords);
            List<AMapNaviLink> links = new ArrayList<>();
            links.add(link);
            AMapNaviStep step = new AMapNaviStep();
            step.setLinks(links);
            int stepLength = Math.round(distance(points.get(i - 1), points.get(i)));
            step.setLength(stepLength);
            step.setTime((int) Math.round(stepLength / defaultSpeed()));
            path.getSteps().add(step);
            length += stepLength;
        }
        path.setAllLength(length);
        path.setAllTime((int) Math.round(length / defaultSpeed()));
        return path;
    }

    private static float distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }

    /** 各引擎的行进速度（米/秒）：驾车 40 千米/时、步行 5 千米/时、骑行 15 千米/时。 */
    private double defaultSpeed() {
        switch (engineType) {
            case ENGINE_WALK:
                return 5 / 3.6;
            case ENGINE_RIDE:
                return 15 / 3.6;
            default:
                return 40 / 3.6;
        }
    }

    private double currentSpeed() {
        return naviType == EMULATOR ? emulatorSpeed / 3.6 : defaultSpeed();
    }

    // endregion

    // region 导航会话

    /** 开始导航（type 为 {@link #GPS} 或 {@link #EMULATOR}）；没有算好的路径时为 false。 */
    public boolean startNavi(int type) {
        if (naviPath == null) {
            return false;
        }
        handler().removeCallbacks(tick);
        // GPS mode does not follow the device here: both types advance along the path on a timer,
        // GPS at the engine's fixed speed and EMULATOR at the emulator speed, whereas the SDK's
        // GPS navigation tracks real positions.
        naviType = type;
        travelled = 0;
        paused = false;
        for (AMapNaviListener listener : snapshot()) {
            listener.onStartNavi(type);
        }
        // This start text and the arrival text are the only navigation texts sent; the SDK sends
        // prompts throughout the trip.
        String text = "开始导航，全程" + naviPath.getAllLength() + "米";
        for (AMapNaviListener listener : snapshot()) {
            listener.onGetNavigationText(text);
        }
        report();
        handler().postDelayed(tick, TICK_MS);
        return true;
    }

    public void pauseNavi() {
        paused = true;
        handler().removeCallbacks(tick);
    }

    public void resumeNavi() {
        if (paused && naviType != 0) {
            paused = false;
            handler().postDelayed(tick, TICK_MS);
        }
    }

    public void stopNavi() {
        handler().removeCallbacks(tick);
        naviType = 0;
        paused = false;
    }

    private void step() {
        if (naviPath == null || naviType == 0) {
            return;
        }
        travelled = Math.min(naviPath.getAllLength(), travelled + currentSpeed() * TICK_MS / 1000.0);
        report();
        if (travelled >= naviPath.getAllLength()) {
            int type = naviType;
            naviType = 0;
            for (AMapNaviListener listener : snapshot()) {
                listener.onGetNavigationText("到达目的地");
                listener.onArriveDestination();
                if (type == EMULATOR) {
                    listener.onEndEmulatorNavi();
                }
            }
            return;
        }
        handler().postDelayed(tick, TICK_MS);
    }

    /** 报告当前位置与剩余距离、时间。 */
    private void report() {
        List<NaviLatLng> coords = naviPath.getCoordList();
        double left = travelled;
        int index = 0;
        NaviLatLng position = coords.get(coords.size() - 1);
        float bearing = 0f;
        for (int i = 1; i < coords.size(); i++) {
            NaviLatLng a = coords.get(i - 1);
            NaviLatLng b = coords.get(i);
            double segment = distance(a, b);
            bearing = bearing(a, b);
            if (left <= segment || i == coords.size() - 1) {
                double f = segment <= 0 ? 1 : Math.min(1, left / segment);
                position = new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f);
                index = i - 1;
                break;
            }
            left -= segment;
        }
        AMapNaviLocation location = new AMapNaviLocation();
        location.setCoord(position);
        location.setSpeed((float) (currentSpeed() * 3.6));
        location.setBearing(bearing);
        location.setRoadBearing(bearing);
        location.setLocationType(naviType == EMULATOR ? 1 : 0);
        location.setTime(System.currentTimeMillis());
        int remain = (int) Math.round(naviPath.getAllLength() - travelled);
        NaviInfo info = new NaviInfo();
        info.setPathRetainDistance(remain);
        info.setPathRetainTime((int) Math.round(remain / currentSpeed()));
        info.setCurStep(index);
        info.setCurLink(0);
        for (AMapNaviListener listener : snapshot()) {
            listener.onLocationChange(location);
            listener.onNaviInfoUpdate(info);
        }
    }

    private static float bearing(NaviLatLng a, NaviLatLng b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    // endregion

    // region 状态与设置

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    /** 最近一次算路的引擎类型（{@link #ENGINE_DRIVE}、{@link #ENGINE_WALK}、{@link #ENGINE_RIDE}）。 */
    public int getEngineType() {
        return engineType;
    }

    /** 进行中的导航类型；未在导航时为 0。 */
    public int getNaviType() {
        return naviType;
    }

    public NaviSetting getNaviSetting() {
        return naviSetting;
    }

    public void setCarInfo(AMapCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    /** 模拟导航的速度（千米/时）。 */
    public void setEmulatorNaviSpeed(int speed) {
        if (speed > 0) {
            this.emulatorSpeed = speed;
        }
    }

    public void setCameraInfoUpdateEnabled(boolean enabled) {
        this.cameraInfoUpdateEnabled = enabled;
    }

    public void setTrafficInfoUpdateEnabled(boolean enabled) {
        this.trafficInfoUpdateEnabled = enabled;
    }

    /** 替身没有主辅路：切换后告诉监听者“无平行路”。 */
    public void switchParallelRoad(int type) {
        com.amap.api.navi.enums.AMapNaviParallelRoadStatus status = new com.amap.api.navi.enums.AMapNaviParallelRoadStatus();
        status.setStatus(0);
        for (ParallelRoadListener listener : new ArrayList<>(parallelRoadListeners)) {
            listener.notifyParallelRoad(status);
        }
    }

    // endregion
}
