// 替身：代替高德搜索 SDK（AMap Search）的 RouteSearch，在本地数据集（LocalData）上规划公交路线。
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 公交路线规划：步行到起点附近的站，乘坐一条同时经过两端的线路（公交或地铁），再步行到终点；
 * 没有这样的线路时给出纯步行方案。方案按模式排序，结果在主线程回调。
 */
public class RouteSearch {
    // region 公交模式
    public static final int BUS_DEFAULT = 0;
    public static final int BUS_SAVE_MONEY = 1;
    public static final int BUS_LEASE_CHANGE = 2;
    public static final int BUS_LEASE_WALK = 3;
    public static final int BUS_COMFORTABLE = 4;
    public static final int BUS_NO_SUBWAY = 5;
    // endregion

    /** 步行速度（米/秒）与道路绕行系数 */
    public static final double WALK_SPEED = 1.2;
    public static final double WALK_FACTOR = 1.25;
    /** 到上下车站的最远直线步行距离（米） */
    public static final double WALK_LIMIT = 2000;
    /** 公交、地铁平均速度（米/秒）、线路绕行系数与每站停靠（秒） */
    public static final double BUS_SPEED = 5.5;
    public static final double SUBWAY_SPEED = 10.0;
    public static final double BUS_FACTOR = 1.2;
    public static final double SUBWAY_FACTOR = 1.05;
    public static final int STOP_SECONDS = 30;
    /** 起终点直线距离上限（米） */
    public static final double MAX_DISTANCE = 100000;
    public static final int MAX_PATHS = 5;

    public final Context context;
    public OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        this.context = context;
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the AMap SDK, which runs the query on a worker thread, this method computes the route
     * on the calling thread before it returns. Only the listener call goes through
     * LocalData.deliver. The listener is read before the work starts, so calling
     * setRouteSearchListener afterwards does not change who receives this result.
     */
    public void calculateBusRouteAsyn(BusRouteQuery query) {
        final OnRouteSearchListener target = listener;
        BusRouteResult result = null;
        int code;
        try {
            result = calculateBusRoute(query);
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        final BusRouteResult delivered = result;
        final int rCode = code;
        LocalData.deliver(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onBusRouteSearched(delivered, rCode);
                }
            }
        });
    }

    /**
     * Unlike the AMap SDK, which sends the query to AMap's online routing service, this plans
     * offline from LocalData.LINE_LIST. Each path rides at most one line, with no transfers, and
     * query.nightFlag and query.extensions are never read.
     */
    public BusRouteResult calculateBusRoute(BusRouteQuery query) throws AMapException {
        if (query == null || query.fromAndTo == null || query.fromAndTo.from == null || query.fromAndTo.to == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        LatLonPoint from = query.fromAndTo.from;
        LatLonPoint to = query.fromAndTo.to;
        double direct = LocalData.distance(from, to);
        if (direct > MAX_DISTANCE) {
            throw new AMapException(AMapException.AMAP_OVER_DIRECTION_RANGE);
        }
        if (!LocalData.matchesCity(query.city) || !LocalData.inCity(from) || !LocalData.inCity(to)) {
            throw new AMapException(AMapException.AMAP_ROUTE_OUT_OF_SERVICE);
        }
        ArrayList<BusPath> paths = new ArrayList<>();
        for (LocalData.Line line : LocalData.LINE_LIST) {
            if (line.subway && query.mode == BUS_NO_SUBWAY) {
                continue;
            }
            BusPath path = bestRide(line, from, to, direct);
            if (path != null) {
                paths.add(path);
            }
        }
        if (paths.isEmpty()) {
            paths.add(walkingPath(from, to));
        } else {
            Collections.sort(paths, comparator(query.mode));
            if (paths.size() > MAX_PATHS) {
                paths.subList(MAX_PATHS, paths.size()).clear();
            }
        }
        return new BusRouteResult(paths);
    }

    // 一条线路（两个方向中）最快的乘坐方案；步行不比直接走更少时返回 null
    public static BusPath bestRide(LocalData.Line line, LatLonPoint from, LatLonPoint to, double direct) {
        BusPath best = null;
        for (int direction = 0; direction < 2; direction++) {
            boolean reverse = direction == 1;
            List<LocalData.Stop> stops = line.stops(reverse);
            for (int i = 0; i < stops.size(); i++) {
                double toBoard = LocalData.distance(from, stops.get(i).point);
                if (toBoard > WALK_LIMIT) {
                    continue;
                }
                double ride = 0;
                for (int j = i + 1; j < stops.size(); j++) {
                    ride += LocalData.distance(stops.get(j - 1).point, stops.get(j).point);
                    double fromAlight = LocalData.distance(stops.get(j).point, to);
                    if (fromAlight > WALK_LIMIT || toBoard + fromAlight >= direct) {
                        continue;
                    }
                    BusPath path = ridePath(line, reverse, i, j, from, to, toBoard, ride, fromAlight);
                    if (best == null || path.duration < best.duration) {
                        best = path;
                    }
                }
            }
        }
        return best;
    }

    public static BusPath ridePath(LocalData.Line line, boolean reverse, int board, int alight, LatLonPoint from,
                                   LatLonPoint to, double toBoard, double ride, double fromAlight) {
        List<LocalData.Stop> stops = line.stops(reverse);
        RouteBusWalkItem walkIn = walk(from, stops.get(board).point, toBoard);
        RouteBusWalkItem walkOut = walk(stops.get(alight).point, to, fromAlight);
        double rideMeters = ride * (line.subway ? SUBWAY_FACTOR : BUS_FACTOR);
        double rideSeconds = rideMeters / (line.subway ? SUBWAY_SPEED : BUS_SPEED) + (alight - board) * STOP_SECONDS;
        RouteBusLineItem busLine = new RouteBusLineItem(line, reverse, board, alight, (float) rideMeters,
                (float) rideSeconds);
        ArrayList<BusStep> steps = new ArrayList<>();
        steps.add(new BusStep(walkIn, busLine));
        steps.add(new BusStep(walkOut, null));
        long duration = walkIn.duration + Math.round(rideSeconds) + walkOut.duration;
        float walkDistance = walkIn.distance + walkOut.distance;
        return new BusPath(steps, duration, walkDistance + (float) rideMeters, line.fare(rideMeters), walkDistance);
    }

    public static BusPath walkingPath(LatLonPoint from, LatLonPoint to) {
        RouteBusWalkItem walk = walk(from, to, LocalData.distance(from, to));
        ArrayList<BusStep> steps = new ArrayList<>();
        steps.add(new BusStep(walk, null));
        return new BusPath(steps, walk.duration, walk.distance, 0f, walk.distance);
    }

    public static RouteBusWalkItem walk(LatLonPoint from, LatLonPoint to, double straight) {
        double meters = straight * WALK_FACTOR;
        return new RouteBusWalkItem(from, to, (float) meters, Math.round(meters / WALK_SPEED));
    }

    // 最少步行按步行距离，省钱按票价，最舒适地铁优先，其余按总耗时
    public static Comparator<BusPath> comparator(final int mode) {
        // No path built here has a transfer, so BUS_LEASE_CHANGE sorts by total duration alone,
        // the same as BUS_DEFAULT and BUS_NO_SUBWAY.
        return (a, b) -> {
            int result = 0;
            if (mode == BUS_LEASE_WALK) {
                result = Float.compare(a.walkDistance, b.walkDistance);
            } else if (mode == BUS_SAVE_MONEY) {
                result = Float.compare(a.cost, b.cost);
            } else if (mode == BUS_COMFORTABLE) {
                result = Boolean.compare(!isSubway(a), !isSubway(b));
            }
            return result != 0 ? result : Long.compare(a.duration, b.duration);
        };
    }

    public static boolean isSubway(BusPath path) {
        RouteBusLineItem line = path.steps.get(0).getBusLine();
        return line != null && "地铁".equals(line.busLineType);
    }

    /** 起点与终点 */
    public static class FromAndTo {
        public final LatLonPoint from;
        public final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    /** 公交路线规划条件：起终点、模式、城市、是否含夜班车 */
    public static class BusRouteQuery {
        public final FromAndTo fromAndTo;
        public final int mode;
        public final String city;
        public final int nightFlag;
        public String extensions = "base";

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }
    }

    /** 路线规划回调 */
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    /** 货车路线回调 */
    public interface OnTruckRouteSearchListener {
        void onTruckRouteSearched(TruckRouteRestult result, int rCode);
    }

    /** 驾车出行规划回调 */
    public interface OnRoutePlanSearchListener {
        void onDriveRoutePlanSearched(DriveRoutePlanResult result, int rCode);
    }
}
