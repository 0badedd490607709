/*
 * Finds bus and subway stations near a location through the AMap search SDK and turns the results
 * into StationItem lists with distance text and line tags. search checks the center and
 * initializes privacy settings. It then starts one bus station query and two POI queries at once,
 * all reporting to one SearchResultCallback, and results arrive asynchronously through listener
 * objects. Static helpers compute haversine distances, format them, extract line names and
 * interleave bus and subway items. The same instance keeps a search history as a JSON array in
 * SharedPreferences and posts results or errors to the main thread through its Handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.Business;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.amap.api.services.poisearch.SubPoiItemV2;
import com.fenrizo.project.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public final class NearbyStationSearch {

    /**
     * Mean earth radius used by distanceMeters.
     */
    private static final double EARTH_RADIUS_METERS = 6371000D;

    public static final LatLonPoint DEFAULT_LOCATION = new LatLonPoint(31.820600, 117.227200);

    /**
     * Alternatives are tried in order: an optional rail prefix with a number or name before 号线,
     * then a bare name before 线, then two fixed line names. For example, 地铁2号线 matches whole and
     * later loses its prefix, becoming 2号线.
     */
    public static final Pattern LINE_PATTERN = Pattern.compile(
            "(?:轨道交通|地铁)?[0-9A-Za-z一二三四五六七八九十]+号线"
                    + "|[0-9A-Za-z一二三四五六七八九十]+线"
                    + "|机场线"
                    + "|磁浮线");

    /**
     * Bound to the main looper, so posted results run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Private preferences file that holds the history under the key histories.
     */
    public final SharedPreferences historyPrefs;

    public NearbyStationSearch(Context context) {
        this.historyPrefs = context.getApplicationContext().getSharedPreferences(
                "search_repository", Context.MODE_PRIVATE);
    }

    // Extracts up to three distinct line names (e.g. "1号线") from the text
    public static void collectLineNames(String text, ArrayList<String> output) {
        // Null or empty text leaves the list unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        Matcher matcher = LINE_PATTERN.matcher(text);
        // The size check runs before each match is handled, so a list that already holds three
        // names gains no more.
        while (output.size() < 3) {
            if (!matcher.find()) {
                return;
            }
            String lineName = matcher.group();
            if (TextUtils.isEmpty(lineName)) {
                lineName = "";
            } else {
                int braceIndex = lineName.indexOf('(');
                if (braceIndex > 0) {
                    lineName = lineName.substring(0, braceIndex);
                }
            }
            // Dropping the rail prefixes lets 地铁2号线 and 2号线 collapse into one entry in the
            // duplicate check below.
            lineName = lineName.trim().replace("轨道交通", "").replace("地铁", "").trim();
            if (!TextUtils.isEmpty(lineName) && !output.contains(lineName)) {
                output.add(lineName);
            }
        }
    }

    /**
     * Gives short hint text. A NaN distance (from a null point) or zero gives the fallback 附近.
     * From 1000 m up the distance is shown in km with one decimal, so 1234 m gives 1.2km. Below
     * that it is rounded meters, so 456.6 m gives 457m.
     */
    public static String formatDistanceHint(LatLonPoint center, LatLonPoint point) {
        double distance = distanceMeters(center, point);
        if (Double.isNaN(distance) || distance <= 0D) {
            return "附近";
        }
        if (distance >= 1000D) {
            return String.format(Locale.CHINA, "距你约 %.1fkm", distance / 1000D);
        }
        return "距你约 " + Math.round(distance) + "m";
    }

    /**
     * Removes half- and full-width spaces and parentheses, then lowercases, so "Ab (X)" and "abx"
     * compare equal; null or empty input gives an empty string.
     */
    public static String normalizeName(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String normalized = value.replace(" ", "")
                .replace("　", "")
                .replace("（", "")
                .replace("）", "")
                .replace("(", "")
                .replace(")", "")
                .toLowerCase(Locale.CHINA);
        return normalized;
    }

    /**
     * Returns null when either coordinate is NaN or exactly zero, which search treats as an
     * invalid location and reports instead of querying.
     */
    public static LatLonPoint toLatLonPoint(GeoPoint geoPoint) {
        double lat = geoPoint.latitude;
        double lng = geoPoint.longitude;
        if (Double.isNaN(lat) || Double.isNaN(lng) || lat == 0D || lng == 0D) {
            return null;
        }
        return new LatLonPoint(lat, lng);
    }

    /**
     * Keeps at most three distinct non-empty names in input order, skipping the placeholder 公交线路.
     * A non-empty result is a new mutable list; otherwise the shared immutable empty list comes
     * back.
     */
    public static List<String> limitNames(int type, List<String> names) {
        List<String> lines = new ArrayList<>();
        for (String line : names) {
            if (!TextUtils.isEmpty(line) && !"公交线路".equals(line) && !lines.contains(line)) {
                lines.add(line);
            }
            if (lines.size() >= 3) {
                break;
            }
        }
        if (!lines.isEmpty()) {
            return lines;
        }
        if (type == 1) {
            return Collections.emptyList();
        }
        return Collections.emptyList();
    }

    /**
     * Uses the same thresholds as formatDistanceHint with longer wording: 2500 m gives 距离2.5公里,
     * 87.4 m gives 距离87米, and NaN or zero gives 距离0米.
     */
    public static String formatDistance(LatLonPoint center, LatLonPoint point) {
        double distance = distanceMeters(center, point);
        if (Double.isNaN(distance) || distance <= 0D) {
            return "距离0米";
        }
        if (distance >= 1000D) {
            return String.format(Locale.CHINA, "距离%.1f公里", distance / 1000D);
        }
        return "距离" + Math.round(distance) + "米";
    }

    // Converts POI results within 5 km into station items of the given type (1 = subway)
    public static ArrayList<StationItem> buildStations(NearbyStationSearch search, ArrayList<PoiItemV2> pois,
                                                       int type, LatLonPoint center) {
        ArrayList<StationItem> stations = new ArrayList<>();
        for (int i = 0; i < pois.size(); i++) {
            PoiItemV2 poiItem = pois.get(i);
            // POIs without a title are skipped.
            if (TextUtils.isEmpty(poiItem.getTitle())) {
                continue;
            }
            LatLonPoint point = poiItem.getLatLonPoint();
            double distance = distanceMeters(center, point);
            // A null point gives a NaN distance and is skipped, along with anything beyond 5000 m;
            // exactly 5000 m is kept.
            if (Double.isNaN(distance) || distance > 5000D) {
                continue;
            }
            // Subway items get a subway label and station subtitle, and all others get bus labels;
            // tags come from buildTags, and the coordinates from the point.
            stations.add(new StationItem(type, poiItem.getTitle(),
                    type == 1 ? "地铁站" : "公交站",
                    type == 1 ? "轨道交通站点" : "经过线路：",
                    formatDistance(center, point), buildTags(poiItem, type),
                    point != null ? point.getLatitude() : Double.NaN,
                    point != null ? point.getLongitude() : Double.NaN));
        }
        return stations;
    }

    // Alternates bus and subway stations, starting with a bus station
    public static ArrayList<StationItem> interleaveByType(NearbyStationSearch search, ArrayList<StationItem> stations) {
        List<StationItem> subwayList = new ArrayList<>();
        List<StationItem> busList = new ArrayList<>();
        // Any type other than 1 counts as bus.
        for (StationItem station : stations) {
            if (station.type == 1) {
                subwayList.add(station);
            } else {
                busList.add(station);
            }
        }

        ArrayList<StationItem> merged = new ArrayList<>();
        int maxSize = Math.max(busList.size(), subwayList.size());
        // Takes one of each per index while both lists last, then the rest of the longer list in
        // order, so three bus and one subway give B1, S1, B2, B3.
        for (int i = 0; i < maxSize; i++) {
            if (i < busList.size()) {
                merged.add(busList.get(i));
            }
            if (i < subwayList.size()) {
                merged.add(subwayList.get(i));
            }
        }
        return merged;
    }

    /**
     * Removes the bus or subway station suffix in both half- and full-width parentheses, then
     * trims; searchLineStations uses this to query by the bare station name.
     */
    public static String stripStationSuffix(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name.replace("(公交站)", "")
                .replace("（公交站）", "")
                .replace("(地铁站)", "")
                .replace("（地铁站）", "").trim();
    }

    // Haversine distance in meters
    public static double distanceMeters(LatLonPoint first, LatLonPoint second) {
        // A missing point gives NaN, which the formatters and buildStations treat as no usable
        // distance.
        if (first == null || second == null) {
            return Double.NaN;
        }
        double lat1 = Math.toRadians(first.getLatitude());
        double lat2 = Math.toRadians(second.getLatitude());
        double dLat = Math.toRadians(second.getLatitude() - first.getLatitude());
        double dLng = Math.toRadians(second.getLongitude() - first.getLongitude());

        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // c is the central angle in radians, and times the radius it gives the arc length, so one
        // degree of latitude comes to about 111,195 m.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return EARTH_RADIUS_METERS * c;
    }

    public static List<String> buildTags(PoiItemV2 poiItem, int type) {
        // Subway tags are gathered in order from the type description, snippet, title, business
        // alias and tag, then each sub-POI. collectLineNames stops at three names, so earlier
        // sources win the slots.
        if (type == 1) {
            ArrayList<String> lines = new ArrayList<>();
            collectLineNames(poiItem.getTypeDes(), lines);
            collectLineNames(poiItem.getSnippet(), lines);
            collectLineNames(poiItem.getTitle(), lines);

            Business business = poiItem.getBusiness();
            if (business != null) {
                collectLineNames(business.getAlias(), lines);
                collectLineNames(business.getTag(), lines);
            }

            List<SubPoiItemV2> subPois = poiItem.getSubPois();
            if (subPois != null) {
                for (SubPoiItemV2 subPoi : subPois) {
                    if (subPoi == null) {
                        continue;
                    }
                    collectLineNames(subPoi.getTitle(), lines);
                    collectLineNames(subPoi.getSnippet(), lines);
                    collectLineNames(subPoi.getSubTypeDes(), lines);
                }
            }

            // An empty list becomes the shared empty list, and a non-empty one becomes a read-only
            // view.
            return lines.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(lines);
        }
        // Bus tags are built from an empty input, so they are always empty here.
        return limitNames(type, Collections.emptyList());
    }

    /**
     * Falls back to the single placeholder 公交线路 when there are no lines or none has a usable name.
     * Each name is cut at its first '(' past index 0, so 5路(A-B) becomes 5路. Duplicates are
     * dropped and at most four names are kept.
     */
    public static List<String> extractBusLineNames(List<BusLineItem> busLines) {
        if (busLines == null || busLines.isEmpty()) {
            return Collections.singletonList("公交线路");
        }

        List<String> lines = new ArrayList<>();
        for (BusLineItem busLineItem : busLines) {
            String lineName = busLineItem.getBusLineName();
            if (TextUtils.isEmpty(lineName)) {
                lineName = "";
            } else {
                int braceIndex = lineName.indexOf('(');
                if (braceIndex > 0) {
                    lineName = lineName.substring(0, braceIndex);
                }
            }
            if (!TextUtils.isEmpty(lineName) && !lines.contains(lineName)) {
                lines.add(lineName);
            }
            if (lines.size() >= 4) {
                break;
            }
        }
        if (lines.isEmpty()) {
            lines.add("公交线路");
        }
        return lines;
    }

    // Reads the search history stored as a JSON array
    public final ArrayList<String> loadHistories() {
        String json = historyPrefs.getString("histories", null);
        // A missing or blank stored value gives an empty list.
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<String> res = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Entries are trimmed, and blanks and repeats are dropped, keeping the first
                // occurrence.
                String val = array.optString(i, "").trim();
                if (!val.isEmpty() && !res.contains(val)) {
                    res.add(val);
                }
            }
        } catch (JSONException ignored) {
            // Malformed JSON discards any entries read so far and returns an empty list.
            res = new ArrayList<>();
        }
        return res;
    }

    public final void search(Context appContext, GeoPoint center, String keyword, ListCallback callback) {
        LatLonPoint centerPoint = toLatLonPoint(center);
        // An unusable center is reported through the callback with an error message, and no search
        // starts.
        if (centerPoint == null) {
            postResult(Collections.emptyList(), "当前位置坐标无效，无法搜索附近站点", callback);
            return;
        }

        // A null keyword becomes an empty query.
        String query = keyword == null ? "" : keyword.trim();
        try {
            // Privacy settings are applied before any SDK search object is created.
            PrivacyInitializer.initPrivacy(appContext);
            // This one callback receives the results of all three asynchronous searches started
            // below.
            SearchResultCallback searchCallback = new SearchResultCallback(this, callback);
            searchBusStationsByName(appContext, query, centerPoint, searchCallback);
            searchBusStopPois(appContext, query, centerPoint, searchCallback);
            searchSubwayStationPois(appContext, query, centerPoint, searchCallback);
        } catch (AMapException | RuntimeException ignored) {
            // An AMapException or runtime error while starting any of the searches is reported as
            // a load failure; searches already started are not cancelled here.
            postResult(Collections.emptyList(), "高德附近站点加载失败，请检查网络、Key 权限或配额", callback);
        }
    }

    public final void postResult(List<StationItem> items, String message, ListCallback callback) {
        // Queues a TaskRunnable2 with type 11 on the main looper, carrying the callback, items and
        // message.
        mainHandler.post(new TaskRunnable2(11, callback, items, message));
    }

    // Stores the search history as a JSON array
    public final void saveHistories(ArrayList<String> histories) {
        JSONArray array = new JSONArray();
        for (String item : histories) {
            array.put(item);
        }
        // Replaces the whole stored list, and apply writes it in the background. Duplicates are
        // not removed here, only on load.
        historyPrefs.edit().putString("histories", array.toString()).apply();
    }

    public final void searchBusStations(SearchActivity target, String query, String cityCode, LatLonPoint center,
                                        SearchResultCallback callback) throws AMapException {
        // Asks for the first page of 15 stations for the query in the given city; the listener is
        // built with type 5.
        BusStationQuery busStationQuery = new BusStationQuery(query, cityCode);
        busStationQuery.setPageSize(15);
        busStationQuery.setPageNumber(0);
        BusStationSearch busStationSearch = new BusStationSearch(target.getApplicationContext(), busStationQuery);
        busStationSearch.setOnBusStationSearchListener(new BusStationListener(5, this, callback, center));
        busStationSearch.searchBusStationAsyn();
    }

    public final void searchBusStopPois(Context appContext, String query, LatLonPoint center,
                                        SearchResultCallback callback) throws AMapException {
        PoiSearchV2.Query poiQuery = new PoiSearchV2.Query("公交站", "150700", query);
        // Not limited to a city, sorted by distance from the center, with 12 results per page.
        poiQuery.setCityLimit(false);
        poiQuery.setDistanceSort(true);
        poiQuery.setPageSize(12);
        poiQuery.setPageNum(0);
        poiQuery.setLocation(center);
        poiQuery.setShowFields(new PoiSearchV2.ShowFields(-1));

        PoiSearchV2 poiSearch = new PoiSearchV2(appContext.getApplicationContext(), poiQuery);
        // Restricts results to 5000 m around the center, matching the 5 km cut in buildStations.
        poiSearch.setBound(new PoiSearchV2.SearchBound(center, 5000, true));
        // PoiSearchCallback3 also keeps the context and the query.
        poiSearch.setOnPoiSearchListener(new PoiSearchCallback3(this, center, callback, appContext, query));
        poiSearch.searchPOIAsyn();
    }

    public final void searchBusStationsByName(Context appContext, String query, LatLonPoint center,
                                              SearchResultCallback callback) throws AMapException {
        // First page of 12, with the listener built with type 6.
        BusStationQuery busStationQuery = new BusStationQuery("公交站", query);
        busStationQuery.setPageSize(12);
        busStationQuery.setPageNumber(0);
        BusStationSearch busStationSearch = new BusStationSearch(appContext.getApplicationContext(), busStationQuery);
        busStationSearch.setOnBusStationSearchListener(new BusStationListener(6, this, callback, center));
        busStationSearch.searchBusStationAsyn();
    }

    public final void searchSubwayStationPois(Context appContext, String query, LatLonPoint center,
                                              SearchResultCallback callback) throws AMapException {
        PoiSearchV2.Query poiQuery = new PoiSearchV2.Query("地铁站", "150500", query);
        poiQuery.setCityLimit(false);
        poiQuery.setDistanceSort(true);
        poiQuery.setPageSize(12);
        poiQuery.setPageNum(0);
        poiQuery.setLocation(center);
        poiQuery.setShowFields(new PoiSearchV2.ShowFields(-1));

        PoiSearchV2 poiSearch = new PoiSearchV2(appContext.getApplicationContext(), poiQuery);
        poiSearch.setBound(new PoiSearchV2.SearchBound(center, 5000, true));
        // Subway POI results go to PoiSearchListener.
        poiSearch.setOnPoiSearchListener(new PoiSearchListener(this, callback, center));
        poiSearch.searchPOIAsyn();
    }

    public final void searchPoisByKeyword(SearchActivity target, String query, String cityCode, LatLonPoint center,
                                          SearchResultCallback callback) throws AMapException {
        PoiSearchV2.Query poiQuery = new PoiSearchV2.Query(query, "150500", cityCode);
        // Unlike the nearby searches, this one is limited to the given city and searches up to 50
        // km around the center. Distance sorting is off in the bound but on in the query.
        poiQuery.setCityLimit(true);
        poiQuery.setDistanceSort(true);
        poiQuery.setPageSize(10);
        poiQuery.setPageNum(0);
        poiQuery.setLocation(center);
        poiQuery.setShowFields(new PoiSearchV2.ShowFields(-1));

        PoiSearchV2 poiSearch = new PoiSearchV2(target.getApplicationContext(), poiQuery);
        poiSearch.setBound(new PoiSearchV2.SearchBound(center, 50000, false));
        poiSearch.setOnPoiSearchListener(new PoiSearchCallback2(this, callback, center));
        poiSearch.searchPOIAsyn();
    }

    public final void searchLineStations(Context appContext, String keyword, LatLonPoint center, StationItem clickedItem,
                                         SearchResultCallback callback) throws AMapException {
        // Queries by the clicked item's name without its station suffix, passing the keyword as
        // the second argument; the listener gets the clicked item and type 7.
        BusStationQuery query = new BusStationQuery(stripStationSuffix(clickedItem.name), keyword);
        query.setPageSize(10);
        query.setPageNumber(0);
        BusStationSearch busStationSearch = new BusStationSearch(appContext.getApplicationContext(), query);
        busStationSearch.setOnBusStationSearchListener(new BusStationListener(this, callback, center, clickedItem, 7));
        busStationSearch.searchBusStationAsyn();
    }
}
