/*
 * One listener serves both station and line searches, chosen by kind and by the constructor used.
 * For kinds 5 and 6, station replies are sorted by distance from center, filtered and turned into
 * StationItem rows. Kind 7 instead updates the lines of one station already in the callback's
 * list. Line replies keep the lines whose cleaned name matches lineName and turn each into a
 * RoutePlan, using mock routes when none match. searcher and callback are stored as Object and
 * cast in each handler, so the constructor must fit the callback that fires.
 */
package unnamed;

import android.text.TextUtils;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 公交站与公交线路检索回调。kind 5：按关键字搜到的公交站（站点搜索页）；6：城市内公交站（附近站点，5 公里内）；
 * 7：为一个附近公交站补全经过线路；8：线路详情（两个方向的线路方案）。
 */
public final class BusStationListener implements BusStationSearch.OnBusStationSearchListener,
        BusLineSearch.OnBusLineSearchListener {
    public final int kind;
    public final Object searcher;
    public final Object callback;
    public final LatLonPoint center;
    public final StationItem station;
    public final String lineName;
    /** 广告返回流程中的宿主页面（ClickActionListener kind 2） */
    public Object activity;

    public BusStationListener(int kind, NearbyStationSearch searcher, SearchResultCallback callback, LatLonPoint center) {
        this.kind = kind;
        this.searcher = searcher;
        this.callback = callback;
        this.center = center;
        this.station = null;
        this.lineName = null;
    }

    /**
     * The kind 7 form: fillLines reads station.name, so station must not be null for that kind.
     */
    public BusStationListener(NearbyStationSearch searcher, SearchResultCallback callback, LatLonPoint center,
                              StationItem station, int kind) {
        this.kind = kind;
        this.searcher = searcher;
        this.callback = callback;
        this.center = center;
        this.station = station;
        this.lineName = null;
    }

    /**
     * The line-search form: searcher holds the repository and center and station stay null, so
     * this instance should only get onBusLineSearched.
     */
    public BusStationListener(int kind, TransitRepository repository, String lineName, RouteCallback callback) {
        this.kind = kind;
        this.searcher = repository;
        this.callback = callback;
        this.center = null;
        this.station = null;
        this.lineName = lineName;
    }

    @Override
    public final void onBusStationSearched(BusStationResult result, int code) {
        // The cast runs before the try, so a wrong callback type throws without onComplete being
        // called.
        SearchResultCallback cb = (SearchResultCallback) callback;
        try {
            // A failed code or a null result becomes an empty list. Kinds 5 and 6 then post
            // nothing but still complete, and kind 7 leaves the station as it was.
            List<BusStationItem> items = code == 1000 && result != null && result.getBusStations() != null
                    ? result.getBusStations() : Collections.<BusStationItem>emptyList();
            if (kind == 7) {
                fillLines(cb, items);
            } else if (!items.isEmpty()) {
                ArrayList<BusStationItem> sorted = new ArrayList<>(items);
                // Sorting a copy leaves the SDK's list as it was, and StationDistanceFunction
                // gives each station its sort key.
                Collections.sort(sorted, Comparator.comparingDouble(
                        new StationDistanceFunction((NearbyStationSearch) searcher, center, kind)));
                ArrayList<StationItem> stations = new ArrayList<>();
                for (BusStationItem item : sorted) {
                    LatLonPoint point = item.getLatLonPoint();
                    double distance = NearbyStationSearch.distanceMeters(center, point);
                    // 附近站点只取 5 公里内，与 POI 检索范围一致
                    if (TextUtils.isEmpty(item.getBusStationName()) || (kind == 6 && !(distance <= 5000D))) {
                        continue;
                    }
                    String distanceText = kind == 5 ? NearbyStationSearch.formatDistanceHint(center, point)
                            : NearbyStationSearch.formatDistance(center, point);
                    stations.add(new StationItem(2, item.getBusStationName(), "公交站", "经过线路：", distanceText,
                            NearbyStationSearch.limitNames(2, NearbyStationSearch.extractBusLineNames(item.getBusLineItems())),
                            point != null ? point.getLatitude() : Double.NaN,
                            point != null ? point.getLongitude() : Double.NaN));
                }
                // Results are posted whenever the reply had stations, so if the filter removed
                // them all, an empty list is posted.
                cb.onResults(stations);
            }
        } finally {
            // Runs on every path, including kind 7 and exceptions in the loop, so each station
            // reply ends with exactly one onComplete.
            cb.onComplete();
        }
    }

    /**
     * 用同名公交站的线路替换该附近站点（原站点没有线路）
     */
    private void fillLines(SearchResultCallback cb, List<BusStationItem> items) {
        // Both names go through the same strip-suffix and normalise steps before equals, and every
        // matching station in the reply adds its lines.
        String target = NearbyStationSearch.normalizeName(NearbyStationSearch.stripStationSuffix(station.name));
        ArrayList<BusLineItem> lines = new ArrayList<>();
        for (BusStationItem item : items) {
            String name = NearbyStationSearch.normalizeName(NearbyStationSearch.stripStationSuffix(item.getBusStationName()));
            if (name.equals(target) && item.getBusLineItems() != null) {
                lines.addAll(item.getBusLineItems());
            }
        }
        if (lines.isEmpty()) {
            return;
        }
        // Every field is copied from the old row except the line names, which are built with the
        // same limitNames(2, ...) call as search rows.
        StationItem filled = new StationItem(station.type, station.name, station.tag, station.summary, station.distance,
                NearbyStationSearch.limitNames(2, NearbyStationSearch.extractBusLineNames(lines)),
                station.latitude, station.longitude);
        // The lock is on the callback so that this update does not mix with other code that locks
        // on cb. indexOf uses StationItem equality, and a row that is no longer present is
        // skipped.
        synchronized (cb) {
            int index = cb.stations.indexOf(station);
            if (index >= 0) {
                cb.stations.set(index, filled);
            }
        }
    }

    @Override
    public final void onBusLineSearched(BusLineResult result, int code) {
        TransitRepository repository = (TransitRepository) searcher;
        RouteCallback cb = (RouteCallback) callback;
        ArrayList<RoutePlan> plans = new ArrayList<>();
        if (code == 1000 && result != null && result.getBusLines() != null) {
            String wanted = lineKey(lineName);
            for (BusLineItem item : result.getBusLines()) {
                // 只要同名线路，通常是往返两个方向
                if (item != null && lineKey(item.getBusLineName()).equals(wanted)) {
                    plans.add(toPlan(repository, item));
                }
            }
        }
        // A failed call, a null result or no matching line all lead to the mock routes with a
        // notice, not to an error.
        if (plans.isEmpty()) {
            repository.postRouteResult(repository.buildMockRealtimeRoutes(lineName), true,
                    "高德未找到该线路，已使用 mock 线路", cb);
            return;
        }
        repository.postRouteResult(plans, false, "", cb);
    }

    /** 比较用的线路名：与地铁线路图一样去掉 "轨道交通"/"地铁" 前缀，"地铁5号线" 与 "5号线" 为同一线路 */
    private static String lineKey(String name) {
        return SubwayMapView.normalizeName(TransitRepository.normalize(TransitRepository.trimLineName(name)));
    }

    /**
     * Builds a plan with one segment for a whole line. Stops and polyline come from the line's
     * stations and coordinates through the repository helpers, and a missing end-station name gets
     * placeholder text.
     */
    public static RoutePlan toPlan(TransitRepository repository, BusLineItem item) {
        String name = TransitRepository.trimLineName(item.getBusLineName());
        int type = TransitRepository.classifyTransitType(item.getBusLineName(), "");
        ArrayList<LabeledPoint> stops = new ArrayList<>();
        if (item.getBusStations() != null) {
            for (BusStationItem stop : item.getBusStations()) {
                TransitRepository.addStationPoint(stop, stops);
            }
        }
        ArrayList<Coordinate> polyline = new ArrayList<>();
        if (item.getDirectionsCoordinates() != null) {
            for (LatLonPoint point : item.getDirectionsCoordinates()) {
                TransitRepository.addPolylinePoint(polyline, point, name);
            }
        }
        String origin = TextUtils.isEmpty(item.getOriginatingStation()) ? "起始站" : item.getOriginatingStation();
        String terminal = TextUtils.isEmpty(item.getTerminalStation()) ? "终点站" : item.getTerminalStation();
        String direction = StringFormatter.concat3(origin, " → ", terminal);
        // The count is the size of stops after the helpers ran, not the number of stations the SDK
        // returned.
        String count = "站点 " + stops.size() + " 个";
        ArrayList<RouteSegment> segments = new ArrayList<>();
        segments.add(new RouteSegment(type == 2 ? 3 : 2, name, direction, "实时公交", count, stops));
        // The segment and polyline lists are wrapped unmodifiable, so they cannot be changed
        // through the plan.
        return new RoutePlan(item.getBusLineId(), type, name, direction, "实时公交", count, "票价以站点公示为准", "",
                Collections.unmodifiableList(segments), Collections.unmodifiableList(polyline));
    }
}
