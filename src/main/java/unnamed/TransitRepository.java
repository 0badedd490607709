/*
 * Wraps AMap search services for a transit app: it finds bus stops and the lines serving them near
 * a point, plans bus and subway routes between two points, and builds sample routes when live data
 * is not used. Searches run asynchronously through AMap listener objects, and results reach
 * callers as tasks posted to a Handler on the main looper, so those tasks run on the main thread.
 * One shared instance holds the favorite id set and favorite line map, which loadFavorites fills
 * once from SharedPreferences at the start of nearby-line and route searches. Static helpers
 * convert coordinates, compute haversine distance, trim names, and format durations and distances
 * as Chinese display strings for the route and line builders.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteSearch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds state that every search shares; INSTANCE is created eagerly when the class loads, and the
 * fields are public, so other classes read and change them directly.
 */
public final class TransitRepository {
    public static final TransitRepository INSTANCE = new TransitRepository();
    /**
     * Stays null until loadFavorites runs, and after that it always points at the
     * "transit_repository" preferences file.
     */
    public SharedPreferences prefs;
    /**
     * Set by the first loadFavorites call and never reset, so preferences are read at most once
     * per instance.
     */
    public boolean loaded;
    /**
     * Every result delivery in this class goes through this handler, so callbacks never run on an
     * AMap worker thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final HashSet<String> favoriteIds = new HashSet<>();
    /**
     * Keyed by BusLine id in insertion order and rebuilt from the "favorite_bus_lines" JSON array
     * on load.
     */
    public final LinkedHashMap<String, BusLine> favoriteLines = new LinkedHashMap<>();
    public final ArrayList<Object> trackedItems = new ArrayList<>();
    /**
     * Supplies the simulated arrival minutes in buildBusLineOptions, so repeated calls give
     * different arrival text.
     */
    public final Random random = new Random();

    public TransitRepository() {
        // Default favorite that stays only until loadFavorites finds a stored "favorite_ids" set,
        // which replaces the whole set.
        favoriteIds.add("mock_bus_110");
    }

    /**
     * Returns 2 for rail when either normalized text mentions subway or rail keywords, and 1
     * otherwise; null inputs become empty strings. For example, a title of "地铁1号线" gives 2 and
     * "110路" with empty info gives 1. These codes differ from the segment types 1 walk, 2 bus and
     * 3 rail used in addBusLineSegment.
     */
    public static int classifyTransitType(String title, String info) {
        String normalizedTitle = normalize(title);
        String normalizedInfo = normalize(info);
        // The title must contain the full "轨道交通", but info matches the shorter "轨道", so the info
        // test is broader.
        if (normalizedTitle.contains("轨道交通") || normalizedTitle.contains("地铁")
                || normalizedInfo.contains("地铁") || normalizedInfo.contains("轨道")) {
            return 2;
        }
        return 1;
    }

    /**
     * Returns null for a null point, for NaN, and for an exactly zero latitude or longitude, so
     * callers treat a zero coordinate as having no location. LatLonPoint takes latitude first.
     */
    public static LatLonPoint toLatLonPoint(GeoPoint point) {
        if (point != null) {
            double longitude = point.longitude;
            double latitude = point.latitude;
            if (!Double.isNaN(latitude) && !Double.isNaN(longitude) && latitude != 0.0 && longitude != 0.0) {
                return new LatLonPoint(latitude, longitude);
            }
        }
        return null;
    }

    /**
     * Keeps only POIs within radiusMeters of origin, removes duplicates that share a title and
     * nearly the same position, orders the rest and returns at most 20 as an unmodifiable list.
     */
    public static List<StopCandidate> collectNearbyStops(
            TransitRepository repository,
            LatLonPoint origin,
            ArrayList<PoiItemV2> pois,
            int radiusMeters
    ) {
        ArrayList<StopCandidate> candidates = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();
        for (PoiItemV2 poi : pois) {
            // POIs without a title or coordinate are skipped, so the distance and the dedup key
            // are always defined below.
            if (poi != null && !TextUtils.isEmpty(poi.getTitle()) && poi.getLatLonPoint() != null) {
                double distance = haversineDistance(origin, poi.getLatLonPoint());
                // A NaN distance fails this test, and the bound is inclusive, so a stop at exactly
                // radiusMeters is kept.
                if (!Double.isNaN(distance) && distance <= radiusMeters) {
                    // The key is the normalized title plus the coordinates scaled by 100000 and
                    // rounded, about one metre. For example, "Stop A" at 31.820612, 117.227204
                    // gives "stopa_3182061_11722720", and a second POI with the same name within
                    // half that step gives the same key and is dropped.
                    String key = normalize(poi.getTitle())
                            + "_" + Math.round(poi.getLatLonPoint().getLatitude() * 100000.0)
                            + "_" + Math.round(poi.getLatLonPoint().getLongitude() * 100000.0);
                    if (!seen.contains(key)) {
                        seen.add(key);
                        // Each candidate starts with an empty line list here.
                        candidates.add(new StopCandidate(poi.getTitle(), poi.getLatLonPoint(), distance, Collections.emptyList()));
                    }
                }
            }
        }
        // Sorting happens before the cap, so this ordering decides which 20 candidates survive.
        Collections.sort(candidates, Comparator.comparingDouble(new TransitSortKey(0)));
        if (candidates.size() > 20) {
            // The sublist is copied so the result does not hold a view into candidates.
            return Collections.unmodifiableList(new ArrayList<>(candidates.subList(0, 20)));
        }
        return Collections.unmodifiableList(candidates);
    }

    /**
     * Appends one riding leg to the caller's three lists: a segment, its polyline points and, if
     * new, its line name. A null item leaves all of them unchanged.
     */
    public static void addBusLineSegment(
            RouteBusLineItem item,
            ArrayList<RouteSegment> segments,
            ArrayList<Coordinate> polyline,
            ArrayList<String> lineNames
    ) {
        if (item == null) {
            return;
        }
        String lineName = trimLineName(item.getBusLineName());
        // Segment type 3 marks rail and 2 marks bus. This is decided only from the trimmed line
        // name.
        int type = !lineName.contains("轨道") && !lineName.contains("地铁") ? 2 : 3;
        ArrayList<LabeledPoint> stops = new ArrayList<>();
        // Stops are recorded in riding order: departure, then the stations passed, then arrival.
        // Null stations are skipped inside addStationPoint.
        addStationPoint(item.getDepartureBusStation(), stops);
        if (item.getPassStations() != null) {
            for (BusStationItem station : item.getPassStations()) {
                addStationPoint(station, stops);
            }
        }
        addStationPoint(item.getArrivalBusStation(), stops);
        // Points are appended to the route-wide polyline, so walk points and ride points
        // interleave in step order, each ride point labeled with its line name.
        if (item.getPolyline() != null) {
            for (LatLonPoint point : item.getPolyline()) {
                addPolylinePoint(polyline, point, lineName);
            }
        }
        // Keeps names in first-seen order without duplicates, because toRouteOptions joins this
        // list into the plan title.
        if (!lineNames.contains(lineName)) {
            lineNames.add(lineName);
        }
        // Uses the placeholders "上车" and "下车" when the departure or arrival station is missing.
        String info = StringFormatter.concat3(item.getDepartureBusStation() != null
                        ? item.getDepartureBusStation().getBusStationName() : "上车", " 至 ",
                item.getArrivalBusStation() != null ? item.getArrivalBusStation().getBusStationName() : "下车");
        // The duration is cast to long, dropping any fraction, before formatDuration rounds it to
        // minutes.
        segments.add(new RouteSegment(type, lineName, info, formatDuration((long) item.getDuration()),
                formatDistance(item.getDistance()), stops));
    }

    /**
     * Null points are ignored, so a missing walk origin or destination simply leaves no point.
     */
    public static void addPolylinePoint(ArrayList<Coordinate> polyline, LatLonPoint point, String label) {
        if (point == null) {
            return;
        }
        polyline.add(new Coordinate(point.getLatitude(), point.getLongitude(), label, ""));
    }

    public static void addStationPoint(BusStationItem station, ArrayList<LabeledPoint> stops) {
        if (station == null) {
            return;
        }
        LatLonPoint point = station.getLatLonPoint();
        String stationName = station.getBusStationName();
        // A station without coordinates is still recorded with NaN latitude and longitude, so the
        // stop count matches the station count.
        double lat = point != null ? point.getLatitude() : Double.NaN;
        double lng = point != null ? point.getLongitude() : Double.NaN;
        stops.add(new LabeledPoint(lat, lng, stationName));
    }

    /**
     * Cuts the name at the first ASCII '(' only when it is not the first character. For example,
     * "110路(北雁湖--合肥南站)" becomes "110路", while "(x)" is kept whole. A full-width bracket is not
     * cut, and null or empty gives "公交线路".
     */
    public static String trimLineName(String value) {
        if (TextUtils.isEmpty(value)) {
            return "公交线路";
        }
        int index = value.indexOf('(');
        return index > 0 ? value.substring(0, index) : value;
    }

    /**
     * Strips the ASCII and full-width "(公交站)" markers so the name can be used as station query
     * text. For example, "北雁湖（公交站）" becomes "北雁湖"; null or empty gives "公交站".
     */
    public static String cleanStopName(String value) {
        if (TextUtils.isEmpty(value)) {
            return "公交站";
        }
        return value.replace("(公交站)", "").replace("（公交站）", "").trim();
    }

    /**
     * Reads point fields directly, so a null point throws NullPointerException.
     */
    public static String formatPoint(GeoPoint point) {
        return point.name + "(" + point.latitude + "," + point.longitude + ")";
    }

    /**
     * Returns NaN when either point is null. Otherwise latTerm is sin²(Δlat/2), cosProduct is
     * cos(lat1)·cos(lat2), and GeoMath.haversine combines them with the half longitude difference
     * into the term a. The result is 2R·atan2(√a, √(1−a)).
     */
    public static double haversineDistance(LatLonPoint from, LatLonPoint to) {
        if (from != null && to != null) {
            double fromLat = Math.toRadians(from.getLatitude());
            double toLat = Math.toRadians(to.getLatitude());
            double deltaLat = Math.toRadians(to.getLatitude() - from.getLatitude());
            double deltaLng = Math.toRadians(to.getLongitude() - from.getLongitude());
            double halfLat = deltaLat / 2.0;
            double sinHalfLat = Math.sin(halfLat);
            double latTerm = Math.sin(halfLat) * sinHalfLat;
            double cosFrom = Math.cos(fromLat);
            double cosProduct = Math.cos(toLat) * cosFrom;
            double halfLng = deltaLng / 2.0;
            double a = GeoMath.haversine(halfLng, Math.sin(halfLng) * cosProduct, latTerm);
            // 1.2742E07 m is the Earth's mean diameter
            return Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 1.2742E07;
        }
        return Double.NaN;
    }

    /**
     * At 1000 m or more it prints one decimal in km, so 1234.5 gives "1.2km". Below that it prints
     * rounded metres clamped at zero. The threshold is checked before rounding, so 999.6 prints
     * "1000m", while -5 and NaN both print "0m".
     */
    public static String formatDistance(float meters) {
        if (meters >= 1000.0F) {
            return String.format(Locale.CHINA, "%.1fkm", Float.valueOf(meters / 1000.0F));
        }
        return Math.max(0, Math.round(meters)) + "m";
    }

    public static String formatDuration(long seconds) {
        // Seconds become minutes with float division and rounding, never fewer than 1. For
        // example, 90 s gives 2, 0 s gives 1, and 4680 s gives 78, which goes through the hour
        // branch as 1 hour with 18 minutes passed to GeoMath.appendAndBuild.
        long minutes = Math.max(1, Math.round(seconds / 60.0F));
        // The hour form starts at exactly 60 minutes, so 3600 s gives 1 hour with a remainder of
        // 0.
        if (minutes >= 60L) {
            StringBuilder builder = new StringBuilder().append(minutes / 60L).append("小时");
            return GeoMath.appendAndBuild(minutes % 60L, "分", builder);
        }
        return minutes + "分";
    }

    /**
     * Only NaN is rejected here, unlike toLatLonPoint, so zero coordinates pass; a null point
     * throws.
     */
    public static boolean hasCoordinates(GeoPoint point) {
        return !Double.isNaN(point.latitude) && !Double.isNaN(point.longitude);
    }

    // Rough bounding boxes of the supported cities
    public static String cityForPoint(GeoPoint point) {
        double latitude = point.latitude;
        double longitude = point.longitude;
        // Both boxes are inclusive and do not overlap in longitude (113.6–115.2 against
        // 116.5–118.2), so their order does not matter. For example, 31.82, 117.23 gives "合肥", and
        // points outside both boxes give an empty string.
        if (latitude >= 30.1 && latitude <= 31.4 && longitude >= 113.6 && longitude <= 115.2) {
            return "武汉";
        }
        if (latitude >= 31.2 && latitude <= 32.3 && longitude >= 116.5 && longitude <= 118.2) {
            return "合肥";
        }
        return "";
    }

    public static void logWarning(String message) {
        Log.w("TransitRepository", message);
    }

    /**
     * Removes only ASCII spaces and lowercases with Locale.ROOT, so "110 路" and "110路" give the
     * same key. Every dedup key and generated id in this class is built from this form.
     */
    public static String normalize(String value) {
        if (value == null) {
            return "";
        }
        return value.replace(" ", "").toLowerCase(Locale.ROOT);
    }

    /**
     * Wraps the routes, flag, message and callback in a RankingUpdateTask and returns at once; the
     * task runs later on the main looper.
     */
    public final void postRouteResult(List routes, boolean success, String message, RouteCallback callback) {
        RankingUpdateTask task = new RankingUpdateTask(this, routes, callback, success, message, 1);
        mainHandler.post(task);
    }

    public final void searchBusStationsAround(
            BaseActivity activity,
            LatLonPoint origin,
            StopCandidate stop,
            String city,
            StopCollector callback
    ) throws AMapException {
        // Queries the cleaned stop name within the given city, first page, up to 10 stations.
        // Construction errors propagate as AMapException to the caller.
        BusStationQuery query = new BusStationQuery(cleanStopName(stop.name), city);
        query.setPageSize(10);
        query.setPageNumber(0);
        BusStationSearch busStationSearch = new BusStationSearch(activity.getApplicationContext(), query);
        // The listener receives origin and stop, so each asynchronous result can be matched to the
        // candidate that started it.
        busStationSearch.setOnBusStationSearchListener(new StationSearchListener(this, callback, origin, stop, 9));
        busStationSearch.searchBusStationAsyn();
    }

    /**
     * Groups the lines serving nearby stops by normalized line name, gives each group up to two
     * distinct stops, orders the groups, and returns at most maxResults BusLine entries as an
     * unmodifiable list.
     */
    public final List<BusLine> buildBusLineOptions(ArrayList<StopCandidate> stops, int radiusMeters, int maxResults) {
        ArrayList<StopCandidate> sortedStops = new ArrayList<>(stops);
        // Sorts a copy, so the caller's list keeps its order.
        Collections.sort(sortedStops, Comparator.comparingDouble(new TransitSortKey(1)));
        LinkedHashMap<String, LineGroup> groups = new LinkedHashMap<>();
        for (StopCandidate stop : sortedStops) {
            double distance = stop.distance;
            List<BusLineItem> lines = stop.lines;
            // Stops with a NaN distance, beyond the radius, or without any lines add nothing.
            if (Double.isNaN(distance) || distance > radiusMeters || lines.isEmpty()) {
                continue;
            }
            for (BusLineItem line : lines) {
                if (line == null) {
                    continue;
                }
                String lineName = trimLineName(line.getBusLineName());
                if (TextUtils.isEmpty(lineName)) {
                    continue;
                }
                String key = normalize(lineName);
                // The first BusLineItem seen for a name creates the group; later items with the
                // same normalized name only add stops to it.
                LineGroup group = groups.get(key);
                if (group == null) {
                    group = new LineGroup(this, lineName, line);
                    groups.put(key, group);
                }
                String destination = TextUtils.isEmpty(line.getTerminalStation()) ? "终点站" : line.getTerminalStation();
                String stationName = stop.name;
                LatLonPoint point = stop.point;
                String stopIntro = GeoMath.concat("开往 ", destination);
                // The arrival text is simulated: 1 to 10 minutes from the shared Random, not live
                // data.
                String arrivalText = (random.nextInt(10) + 1) + "分钟";
                double lat = point != null ? point.getLatitude() : Double.NaN;
                double lng = point != null ? point.getLongitude() : Double.NaN;
                BusStop stop2 = new BusStop(stationName, stopIntro, arrivalText, "车辆预计到站", lat, lng);
                HashSet<String> ids = group.stopKeys;
                ArrayList<BusStop> stops2 = group.stops;
                // Only the first two distinct named stops in sorted stop order are kept per group.
                if (stops2.size() < 2 && !TextUtils.isEmpty(stationName)) {
                    // Uses the same rounded-coordinate key as collectNearbyStops. Math.round(NaN)
                    // is 0, so stops without coordinates are told apart by name alone, as in
                    // "name_0_0".
                    String key2 = normalize(stationName)
                            + "_" + Math.round(lat * 100000.0)
                            + "_" + Math.round(lng * 100000.0);
                    if (!ids.contains(key2)) {
                        ids.add(key2);
                        stops2.add(stop2);
                        double d1 = group.minArrival;

                        double d = Double.MAX_VALUE;

                        // Strips everything except digits and dots, so "7分钟" becomes "7" and
                        // parses to 7.0. Text that parses to nothing leaves Double.MAX_VALUE.
                        String parsed = arrivalText.replaceAll("[^0-9.]", "");
                        if (!parsed.isEmpty()) {
                            try {
                                d = Double.parseDouble(parsed);
                                if (arrivalText.contains("km")) {
                                    d *= 1000.0;
                                }
                            } catch (NumberFormatException exception) {
                                d = Double.MAX_VALUE;
                            }
                        }
                        // minArrival keeps the smallest parsed minutes over the group's stops; an
                        // unparsable value never lowers it.
                        group.minArrival = Math.min(d1, d);
                    }
                }
            }
        }
        Collection<LineGroup> groupValues = groups.values();
        ArrayList<LineGroup> sortedGroups = new ArrayList<>(groupValues);
        // Groups are ordered by TransitSortKey with selector 2 before the maxResults cap is
        // applied.
        Collections.sort(sortedGroups, Comparator.comparingDouble(new TransitSortKey(2)));
        ArrayList<BusLine> lines = new ArrayList<>();
        for (LineGroup group : sortedGroups) {
            ArrayList<BusStop> stopList = group.stops;
            String direction = group.lineName;
            // A group can end up empty when every stop offered to it had an empty name.
            if (stopList.isEmpty()) {
                continue;
            }
            // The id depends only on the normalized line name, so the same line gets the same id
            // across searches and can match favoriteIds.
            String id = "bus_info_" + normalize(direction);
            String description = group.direction;
            ArrayList<BusStop> immutableStops = group.stops;
            boolean favorite = favoriteIds.contains(id);
            lines.add(new BusLine(id, direction, description, immutableStops));
            // The size check comes after adding, so a maxResults of zero or less still yields one
            // line.
            if (lines.size() >= maxResults) {
                break;
            }
        }
        return Collections.unmodifiableList(lines);
    }

    /**
     * Returns null for null input or when "id" or "lineName" is missing or empty. Stops are kept
     * even when their own fields are blank.
     */
    public final BusLine parseBusLine(JSONObject busLineJson) {
        if (busLineJson == null) {
            return null;
        }
        String id = busLineJson.optString("id");
        String lineName = busLineJson.optString("lineName");
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(lineName)) {
            return null;
        }
        // A missing or non-array "stops" gives an empty stop list, and array entries that are not
        // objects are skipped.
        JSONArray stopsJson = busLineJson.optJSONArray("stops");
        ArrayList<BusStop> stops = new ArrayList<>();
        if (stopsJson != null) {
            for (int i = 0; i < stopsJson.length(); i++) {
                JSONObject stopJson = stopsJson.optJSONObject(i);
                if (stopJson == null) {
                    continue;
                }
                String stationName = stopJson.optString("stationName");
                String stopIntro = stopJson.optString("directionText");
                String arrivalText = stopJson.optString("statusText");
                String nearbyText = stopJson.optString("detailText");
                // Missing coordinates become NaN rather than zero.
                double lat = stopJson.optDouble("latitude", Double.NaN);
                double lng = stopJson.optDouble("longitude", Double.NaN);
                stops.add(new BusStop(stationName, stopIntro, arrivalText, nearbyText, lat, lng));
            }
        }
        String description = busLineJson.optString("directionText");
        boolean favorite = favoriteIds.contains(id);
        return new BusLine(id, lineName, description, stops);
    }

    /**
     * Turns each AMap BusPath into a RoutePlan with walk and ride segments and a shared polyline.
     * Paths that produce no segments are dropped without advancing index, so ids run amap_bus_0,
     * amap_bus_1 and so on over kept paths only.
     */
    public final List<RoutePlan> toRouteOptions(BusRouteResult result) {
        ArrayList<RoutePlan> options = new ArrayList<>();
        int index = 0;
        for (BusPath path : result.getPaths()) {
            ArrayList<RouteSegment> segments = new ArrayList<>();
            ArrayList<Coordinate> polyline = new ArrayList<>();
            ArrayList<String> lineNames = new ArrayList<>();
            if (path.getSteps() != null) {
                for (BusStep step : path.getSteps()) {
                    RouteBusWalkItem walk = step.getWalk();
                    // Walk legs with zero or negative distance are left out; a NaN distance passes
                    // this test.
                    if (walk != null && !(walk.getDistance() <= 0.0f)) {
                        ArrayList<LabeledPoint> stepStops = new ArrayList<>();
                        // Only the walk's two endpoints enter the polyline, not its detailed path.
                        addPolylinePoint(polyline, walk.getOrigin(), "步行起点");
                        addPolylinePoint(polyline, walk.getDestination(), "步行终点");
                        String duration = formatDuration(walk.getDuration());
                        String distance = formatDistance(walk.getDistance());
                        segments.add(new RouteSegment(1, "步行", "步行至换乘点", duration, distance, stepStops));
                    }
                    List<RouteBusLineItem> busLines = step.getBusLines();
                    // Uses the step's line list when it is present and non-empty; otherwise falls
                    // back to the single getBusLine, and a null there adds nothing.
                    if (busLines != null && !busLines.isEmpty()) {
                        for (RouteBusLineItem busLine : busLines) {
                            addBusLineSegment(busLine, segments, polyline, lineNames);
                        }
                    } else {
                        addBusLineSegment(step.getBusLine(), segments, polyline, lineNames);
                    }
                }
            }
            if (segments.isEmpty()) {
                continue;
            }
            // The title joins the distinct line names, for example "110路 + 地铁3号线"; a walking-only
            // plan gets "公交地铁方案".
            String name = lineNames.isEmpty() ? "公交地铁方案" : TextUtils.join(" + ", lineNames);
            String id = "amap_bus_" + index;
            String details = segments.size() + " 段出行";
            String duration = formatDuration(path.getDuration());
            String distance = formatDistance(path.getDistance());
            // The cost is rounded and clamped at zero, so 3.5 gives "约 4元".
            String price = "约 " + Math.max(0, Math.round(path.getCost())) + "元";
            String walkText = "步行 ".concat(formatDistance(path.getWalkDistance()));
            boolean favorite = favoriteIds.contains(id);
            // Every AMap plan gets type 1, whatever mix of bus and rail it contains.
            options.add(new RoutePlan(id, 1, name, details, duration, distance, price, walkText, segments, polyline));
            index++;
        }
        return Collections.unmodifiableList(options);
    }

    // Offline sample bus route used when live data is not available
    public final RoutePlan buildMockRoute(String id, String title, String info, String duration, String distance, String price) {
        ArrayList<LabeledPoint> stops = new ArrayList<>();
        stops.add(new LabeledPoint(31.8206, 117.2272, "北雁湖"));
        stops.add(new LabeledPoint(31.8086, 117.2134, "奥体中心"));
        stops.add(new LabeledPoint(31.7990, 117.2902, "合肥南站"));
        ArrayList<RouteSegment> segments = new ArrayList<>();
        segments.add(new RouteSegment(1, "步行", "步行至北雁湖公交站", "6分", "420m", Collections.emptyList()));
        segments.add(new RouteSegment(2, title, info, duration, distance, stops));
        ArrayList<Coordinate> polyline = new ArrayList<>();
        polyline.add(new Coordinate(31.8206, 117.2272, "北雁湖", ""));
        polyline.add(new Coordinate(31.8086, 117.2134, "奥体中心", ""));
        polyline.add(new Coordinate(31.7990, 117.2902, "合肥南站", ""));
        boolean favorite = favoriteIds.contains(id);
        return new RoutePlan(id, 1, title, info, duration, distance, price, "步行 420m", segments, polyline);
    }

    // Sample realtime line for the given name, in both directions
    public final List<RoutePlan> buildMockRealtimeRoutes(String keyword) {
        // A keyword classified as rail (2) gets segment type 3; anything else is drawn as bus
        // segment type 2.
        int type = classifyTransitType(keyword, "");
        ArrayList<LabeledPoint> stops = new ArrayList<>();
        stops.add(new LabeledPoint(31.8206, 117.2272, "北雁湖"));
        stops.add(new LabeledPoint(31.8184, 117.2362, "站点"));
        stops.add(new LabeledPoint(31.8157, 117.2451, "站点"));
        stops.add(new LabeledPoint(31.8126, 117.2554, "站点"));
        stops.add(new LabeledPoint(31.8094, 117.2641, "汽车西站枢纽站"));
        // The id comes from the normalized keyword; its reverse adds "_reverse".
        String id = "mock_line_" + normalize(keyword);
        String start = stops.isEmpty() ? "起始站" : stops.get(0).label;
        // Start and end come from the first and last stops, with placeholders for lists too short
        // to have them.
        String end = stops.size() < 2 ? "终点站" : ((LabeledPoint) StringFormatter.fromEnd(stops, 1)).label;
        ArrayList<Coordinate> polyline = new ArrayList<>();
        for (LabeledPoint stop : stops) {
            String name = stop.label;
            double lat = stop.x;
            double lng = stop.y;
            polyline.add(new Coordinate(lat, lng, name, ""));
        }
        ArrayList<RouteSegment> segments = new ArrayList<>();
        int segmentType = type == 2 ? 3 : 2;
        String routeInfo = StringFormatter.concat3(start, " → ", end);
        String distance = "站点 " + stops.size() + " 个";
        segments.add(new RouteSegment(segmentType, keyword, routeInfo, "实时公交", distance, stops));
        String desc = StringFormatter.concat3(start, " → ", end);
        String dist = "站点 " + stops.size() + " 个";
        boolean favorite = favoriteIds.contains(id);
        RoutePlan route = new RoutePlan(id, type, keyword, desc, "实时公交", dist, "票价以站点公示为准", "", segments, polyline);
        ArrayList<RoutePlan> routes = new ArrayList<>();
        routes.add(route);
        // The second entry is the same line in the opposite direction, built by reverseRoute from
        // the first.
        routes.add(reverseRoute(route));
        return Collections.unmodifiableList(routes);
    }

    /**
     * Returns three fixed plans: one rail plan built here and two bus plans from buildMockRoute.
     * Unlike the other builders, it returns a mutable list.
     */
    public final ArrayList<RoutePlan> mockRoutes() {
        ArrayList<RoutePlan> routes = new ArrayList<>();
        ArrayList<RouteSegment> segments = new ArrayList<>();
        ArrayList<LabeledPoint> railStops = new ArrayList<>();
        railStops.add(new LabeledPoint(31.8206, 117.2272, "北雁湖"));
        railStops.add(new LabeledPoint(31.7990, 117.2902, "合肥南站"));
        segments.add(new RouteSegment(
                3, "轨道交通3号线", "北雁湖 至 合肥南站", "42分", "15.8km", railStops));
        segments.add(new RouteSegment(
                1, "步行", "步行至目的地", "8分", "680m", Collections.emptyList()));
        ArrayList<Coordinate> subwayPolyline = new ArrayList<>();
        subwayPolyline.add(new Coordinate(31.8206, 117.2272, "北雁湖", ""));
        subwayPolyline.add(new Coordinate(31.7990, 117.2902, "合肥南站", ""));
        boolean subwayFavorite = favoriteIds.contains("mock_subway_3");
        routes.add(new RoutePlan(
                "mock_subway_3", 2, "轨道交通3号线", "地铁优先，步行较少", "50分", "16.5km", "约 4元", "步行 680m", segments, subwayPolyline));
        RoutePlan bus110Route = buildMockRoute(
                "mock_bus_110", "110路", "奥体中心至合肥南站", "1小时18分", "31.2km", "约 4元");
        routes.add(bus110Route);
        RoutePlan bus888Route = buildMockRoute(
                "mock_bus_888", "888路", "北雁湖至光谷步行街", "58分", "18.4km", "约 3元");
        routes.add(bus888Route);
        return routes;
    }

    // Builds the opposite direction from the first non-walking segment
    public final RoutePlan reverseRoute(RoutePlan route) {
        List<RouteSegment> originalSegments = route.segments;
        String originalId = route.id;
        RouteSegment rail = null;
        for (RouteSegment segment : originalSegments) {
            if (segment.type != 1) {
                rail = segment;
                break;
            }
        }
        if (rail == null && !originalSegments.isEmpty()) {
            rail = originalSegments.get(0);
        }
        ArrayList<LabeledPoint> reversedStops = new ArrayList<>();
        if (rail != null) {
            reversedStops.addAll(rail.stops);
            Collections.reverse(reversedStops);
        }
        List<Coordinate> originalPolyline = route.polyline;
        ArrayList<Coordinate> reversedPolyline = new ArrayList<>(originalPolyline);
        Collections.reverse(reversedPolyline);
        // The placeholders are swapped relative to buildMockRealtimeRoutes because the direction
        // is flipped.
        String start = reversedStops.isEmpty() ? "终点站" : reversedStops.get(0).label;
        String end = reversedStops.size() < 2 ? "起始站" : ((LabeledPoint) StringFormatter.fromEnd(reversedStops, 1)).label;
        ArrayList<RouteSegment> segments = new ArrayList<>();
        if (rail != null) {
            int type = rail.type;
            String title = rail.lineName;
            String info = StringFormatter.concat3(start, " → ", end);
            String duration = rail.duration;
            String distance = rail.distance;
            segments.add(new RouteSegment(type, title, info, duration, distance, reversedStops));
        }
        // The reverse id is the original id plus "_reverse", so the reverse direction has its own
        // favorite key.
        String reverseId = StringFormatter.concat(originalId, "_reverse");
        int type = route.type;
        String title = route.title;
        String info = StringFormatter.concat3(start, " → ", end);
        String duration = route.duration;
        String distance = route.distance;
        String price = route.price;
        String walk = route.walkText;
        String reverseFavoriteKey = originalId + "_reverse";
        boolean reverseFavorite = favoriteIds.contains(reverseFavoriteKey);
        return new RoutePlan(reverseId, type, title, info, duration, distance, price, walk, segments, reversedPolyline);
    }

    /**
     * Uses the application context so no activity is held. loaded is set before any parsing, so a
     * later JSON failure is not retried on the next call.
     */
    public final void loadFavorites(Context context) {
        if (loaded) {
            return;
        }
        prefs = context.getApplicationContext().getSharedPreferences("transit_repository", Context.MODE_PRIVATE);
        loaded = true;
        // The set is replaced only when the key exists, so the constructor's default favorite
        // survives until a set has been stored.
        if (prefs.contains("favorite_ids")) {
            favoriteIds.clear();
            // The stored values are copied into favoriteIds instead of keeping the returned set,
            // which SharedPreferences requires callers not to modify.
            Set<String> stored = prefs.getStringSet("favorite_ids", Collections.emptySet());
            favoriteIds.addAll(stored);
        }
        favoriteLines.clear();
        // The default "[]" gives an empty map. Malformed JSON fails in the JSONArray constructor,
        // leaving favoriteLines empty, and is only logged.
        String linesJson = prefs.getString("favorite_bus_lines", "[]");
        try {
            JSONArray array = new JSONArray(linesJson);
            for (int i = 0; i < array.length(); i++) {
                BusLine busLine = parseBusLine(array.optJSONObject(i));
                if (busLine != null) {
                    // A duplicate id overwrites the earlier line but keeps the position where that
                    // id first appeared.
                    favoriteLines.put(busLine.id, busLine);
                }
            }
        } catch (JSONException exception) {
            Log.w("TransitRepository", "load favorite bus lines failed", exception);
        }
    }

    /**
     * Runs an asynchronous POI search for stops within 1000 m of origin and hands results to
     * NearbyPoiListener. Every failure path posts an empty list with an empty message instead of
     * throwing.
     */
    public final void searchNearbyBusLines(BaseActivity activity, GeoPoint origin, String stopQuery, ListCallback callback) {
        loadFavorites(activity);
        LatLonPoint from = toLatLonPoint(origin);
        if (from == null) {
            // Even this immediate failure is posted, so the callback always runs later on the main
            // thread.
            mainHandler.post(new TaskRunnable2(11, callback, Collections.EMPTY_LIST, ""));
            return;
        }
        try {
            // Runs before any AMap search object is created in this method.
            PrivacyInitializer.initPrivacy(activity);
            // A null query becomes an empty keyword, and surrounding whitespace is trimmed before
            // the search.
            String keyword = stopQuery == null ? "" : stopQuery.trim();
            PoiSearchV2.Query query = new PoiSearchV2.Query("公交站", "150700", keyword);
            query.setCityLimit(false);
            // Distance sorting plus a bound of 1000 m around the origin restricts results to the
            // closest stops, first page of 20.
            query.setDistanceSort(true);
            query.setPageSize(20);
            query.setPageNum(0);
            query.setLocation(from);
            query.setShowFields(new PoiSearchV2.ShowFields(-1));
            PoiSearchV2 poiSearch = new PoiSearchV2(activity.getApplicationContext(), query);
            poiSearch.setBound(new PoiSearchV2.SearchBound(from, 1000, true));
            poiSearch.setOnPoiSearchListener(new NearbyPoiListener(this, from, activity, origin, keyword, callback));
            poiSearch.searchPOIAsyn();
        } catch (AMapException | RuntimeException exception) {
            mainHandler.post(new TaskRunnable2(11, callback, Collections.EMPTY_LIST, ""));
        }
    }

    /**
     * Plans a bus route asynchronously when both points have non-NaN coordinates. The city comes
     * from the destination, then the origin, and falls back to "合肥".
     */
    public final void planRoute(BaseActivity activity, GeoPoint origin, GeoPoint destination, int preference, RouteCallback callback) {
        loadFavorites(activity);
        if (hasCoordinates(origin) && hasCoordinates(destination)) {
            try {
                PrivacyInitializer.initPrivacy(activity);
                Context applicationContext = activity.getApplicationContext();
                RouteSearch routeSearch = new RouteSearch(applicationContext);
                LatLonPoint from = new LatLonPoint(origin.latitude, origin.longitude);
                LatLonPoint to = new LatLonPoint(destination.latitude, destination.longitude);
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
                String city = cityForPoint(destination);
                if (TextUtils.isEmpty(city)) {
                    city = cityForPoint(origin);
                    if (TextUtils.isEmpty(city)) {
                        city = "合肥";
                    }
                }
                // Maps the route preference to the AMap bus route mode
                int ordinal = StringFormatter.preferenceOrdinal(preference);
                // Ordinal 1 gives mode 3, ordinal 2 gives mode 2, and any other ordinal gives mode
                // 4.
                int mode;
                if (ordinal != 1) {
                    mode = 2;
                    if (ordinal != 2) {
                        mode = 4;
                    }
                } else {
                    mode = 3;
                }
                RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, mode, city, 0);
                // Requests extension "all" so results carry the step details that toRouteOptions
                // reads.
                query.setExtensions("all");
                // The listener receives the preference and the resolved city along with the
                // callback.
                routeSearch.setRouteSearchListener(new BusRouteListener(this, preference, callback, city));
                routeSearch.calculateBusRouteAsyn(query);
                // Returns at once; the plan arrives through BusRouteListener.
                return;
            } catch (AMapException | RuntimeException exception) {
                Log.w("TransitRepository", "amap route failed preference=".concat(GeoMath.preferenceName(preference)), exception);
                // Construction failures are logged with the preference name and reported through
                // the callback rather than thrown.
                postRouteError(callback, "高德路线规划失败，请检查网络、Key 权限或配额");
                return;
            }
        }
        // Reached when either point has a NaN coordinate; the log records both points and the
        // preference.
        logWarning("skip amap route preference=" + GeoMath.preferenceName(preference) + ", keyConfigured=true, origin="
                + formatPoint(origin) + ", destination=" + formatPoint(destination));
        postRouteError(callback, "无法规划路线：高德 Key 未配置或起终点坐标无效");
    }

    /**
     * Bundles the query, lines and the success and cache flags into a LineResultTask and runs it
     * on the main looper.
     */
    public final void postLineResult(LineResultCallback callback, String query, List lines, boolean success, boolean fromCache) {
        LineResultTask task = new LineResultTask(callback, query, lines, success, fromCache);
        mainHandler.post(task);
    }

    /**
     * Reports failure as an empty list with success false and the given message, through the same
     * main-thread path as successful results.
     */
    public final void postRouteError(RouteCallback callback, String message) {
        postRouteResult(Collections.EMPTY_LIST, false, message, callback);
    }
}
