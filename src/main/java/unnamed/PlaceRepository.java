/*
 * Process-wide store for a user's places: home, company, a list of common-place records, the
 * active origin and destination, and up to ten recent destinations. Each is mirrored as a JSON
 * string in a SharedPreferences file. load must run first; until it sets prefs, every save is
 * skipped and every read returns its fallback. search runs an asynchronous AMap POI query. If AMap
 * or the runtime throws, search matches against four built-in places instead, and results reach
 * the callback through a main-looper Handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearchV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaceRepository {

    public static final PlaceRepository INSTANCE = new PlaceRepository();

    /**
     * Built-in places that search offers when the online POI search fails.
     */
    public final ArrayList defaultPlaces;
    public GeoPoint activeDestination;
    /**
     * Newest first. addDestinationHistory caps it at ten entries.
     */
    public final ArrayList destinationHistories;
    public GeoPoint activeOrigin;
    public GeoPoint homePlace;
    public GeoPoint companyPlace;
    /**
     * Mirrors the place of the first record in commonPlaces that has one. refreshCommonHead
     * recomputes it, and it is also the legacy single-place value that load migrates.
     */
    public GeoPoint commonPlace;
    /**
     * Records can carry a null place; getSavedPlaces and refreshCommonHead skip those.
     */
    public final ArrayList<PlaceRecord> commonPlaces;
    public final Handler handler;
    /**
     * Null until load runs; every persisting method checks it before writing.
     */
    public SharedPreferences prefs;

    public PlaceRepository() {
        handler = new Handler(Looper.getMainLooper());
        ArrayList places = new ArrayList();
        defaultPlaces = places;
        destinationHistories = new ArrayList();
        commonPlaces = new ArrayList();
        // Distances are stored as display strings, not numbers.
        places.add(new GeoPoint("mixc", "合肥万象城", "潜山路与习友路交口", "1.2km", "shopping", 31.8113d, 117.2271d));
        places.add(new GeoPoint("south_station", "合肥南站", "包河区龙川路", "8.6km", "transport", 31.7990d, 117.2902d));
        places.add(new GeoPoint("aoti", "奥体中心", "习友路与怀宁路附近", "2.4km", "sport", 31.8086d, 117.2134d));
        places.add(new GeoPoint("guanggu", "光谷步行街", "珞喻路光谷广场", "约 32km", "destination", 30.5066d, 114.3984d));
    }

    /**
     * Missing keys become empty strings and NaN coordinates. search later rejects NaN coordinates
     * as a location.
     */
    public static GeoPoint parsePlace(JSONObject json) {
        return new GeoPoint(
                json.optString("id", ""),
                json.optString("name", ""),
                json.optString("address", ""),
                json.optString("distance", ""),
                json.optString("category", ""),
                json.optDouble("latitude", Double.NaN),
                json.optDouble("longitude", Double.NaN));
    }

    /**
     * JSONObject refuses NaN doubles and throws. The exception is swallowed, so a place with NaN
     * coordinates is saved without latitude and longitude, and parsePlace reads them back as NaN.
     */
    public static JSONObject placeToJson(GeoPoint place) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", place.id);
            json.put("name", place.name);
            json.put("address", place.address);
            json.put("distance", place.distance);
            json.put("category", place.category);
            json.put("latitude", place.latitude);
            json.put("longitude", place.longitude);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * Built from the current time in milliseconds and the current record count. For example, with
     * three records the id ends in "_3".
     */
    public final String newCommonId() {
        return "common_" + System.currentTimeMillis() + "_" + commonPlaces.size();
    }

    /**
     * HOME gives homePlace and COMPANY gives companyPlace. Any other kind gives the first record's
     * place, even if that is null, or commonPlace when the list is empty.
     */
    public final GeoPoint getPlaceOf(PlaceKind kind) {
        if (kind != PlaceKind.HOME) {
            return kind == PlaceKind.COMPANY ? companyPlace
                    : (!commonPlaces.isEmpty() ? ((PlaceRecord) commonPlaces.get(0)).place : commonPlace);
        }
        return homePlace;
    }

    /**
     * Order is home, company, then each common record with a place. The single commonPlace is
     * added only when there are no records. The caller gets a read-only list.
     */
    public final List getSavedPlaces() {
        ArrayList places = new ArrayList();
        if (homePlace != null) {
            places.add(homePlace);
        }
        if (companyPlace != null) {
            places.add(companyPlace);
        }
        Iterator commonIterator = commonPlaces.iterator();
        while (commonIterator.hasNext()) {
            GeoPoint place = ((PlaceRecord) commonIterator.next()).place;
            if (place != null) {
                places.add(place);
            }
        }
        if (commonPlaces.isEmpty() && commonPlace != null) {
            places.add(commonPlace);
        }
        return Collections.unmodifiableList(places);
    }

    /**
     * Home, company and the legacy common place are read first because the migration below depends
     * on commonPlace. Current field values serve as fallbacks, so a missing or malformed key keeps
     * what is in memory. Malformed record or history JSON gives an empty list. Records with an
     * empty id are dropped, while records without "place" are kept with a null place.
     */
    public final void load(Context context) {
        Context appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("place_repository", 0);
        homePlace = loadPlace("home_place", homePlace);
        companyPlace = loadPlace("company_place", companyPlace);
        commonPlace = loadPlace("common_place", commonPlace);
        // Cleared before refilling so that calling load again does not duplicate records.
        commonPlaces.clear();
        SharedPreferences sp = prefs;
        List recordList;
        if (sp == null) {
            recordList = Collections.emptyList();
        } else {
            String raw = sp.getString("common_place_records", null);
            if (TextUtils.isEmpty(raw)) {
                recordList = Collections.emptyList();
            } else {
                ArrayList records = new ArrayList();
                try {
                    JSONArray array = new JSONArray(raw);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item != null) {
                            String id = item.optString("id", "");
                            if (!TextUtils.isEmpty(id)) {
                                JSONObject placeJson = item.optJSONObject("place");
                                records.add(new PlaceRecord(id, placeJson == null ? null : parsePlace(placeJson)));
                            }
                        }
                    }
                    recordList = records;
                } catch (JSONException ignored) {
                    recordList = Collections.emptyList();
                }
            }
        }
        commonPlaces.addAll(recordList);
        // Migration: a stored single common place with no records becomes the first record and is
        // written back at once.
        if (commonPlaces.isEmpty() && commonPlace != null) {
            commonPlaces.add(new PlaceRecord(newCommonId(), commonPlace));
            saveCommonPlaces();
        }
        // commonPlace is reset to the first record's place, which can replace the value just read
        // from "common_place".
        refreshCommonHead();
        activeOrigin = loadPlace("active_route_origin", activeOrigin);
        activeDestination = loadPlace("active_destination", activeDestination);
        destinationHistories.clear();
        SharedPreferences sp2 = prefs;
        List historyList;
        if (sp2 == null) {
            historyList = Collections.emptyList();
        } else {
            String raw = sp2.getString("destination_histories", null);
            if (TextUtils.isEmpty(raw)) {
                historyList = Collections.emptyList();
            } else {
                ArrayList histories = new ArrayList();
                try {
                    JSONArray array = new JSONArray(raw);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item != null) {
                            histories.add(parsePlace(item));
                        }
                    }
                    historyList = histories;
                } catch (JSONException ignored) {
                    historyList = Collections.emptyList();
                }
            }
        }
        destinationHistories.addAll(historyList);
    }

    /**
     * The task is posted to the main looper, so the callback runs on the main thread after the
     * current call returns, whatever thread calls this.
     */
    public final void deliverResults(List places, boolean isOffline, String errorMessage, ResultCallback2 callback) {
        handler.post(new RouteUpdateTask(callback, places, isOffline, errorMessage, 1));
    }

    /**
     * Returns the fallback when prefs is not set yet, when the key is missing or empty, or when
     * the stored JSON does not parse.
     */
    public final GeoPoint loadPlace(String key, GeoPoint fallback) {
        SharedPreferences sp = prefs;
        if (sp == null) {
            return fallback;
        }
        String raw = sp.getString(key, null);
        if (TextUtils.isEmpty(raw)) {
            return fallback;
        }
        try {
            return parsePlace(new JSONObject(raw));
        } catch (JSONException ignored) {
            return fallback;
        }
    }

    /**
     * Ignores null places and places with an empty name. Removes any older entry with the same
     * non-empty id or the same name and address, puts the new place first, trims to ten, and
     * rewrites the whole list. For example, adding a new place to a full list of ten drops the
     * oldest entry.
     */
    public final void addDestinationHistory(GeoPoint place) {
        if (place == null || TextUtils.isEmpty(place.name)) {
            return;
        }
        // Runs backwards so that removing an entry does not shift indexes that have not been
        // visited yet.
        for (int i = destinationHistories.size() - 1; i >= 0; i--) {
            GeoPoint old = (GeoPoint) destinationHistories.get(i);
            if ((!TextUtils.isEmpty(old.id) && old.id.equals(place.id))
                    || (old.name.equals(place.name) && TextUtils.equals(old.address, place.address))) {
                destinationHistories.remove(i);
            }
        }
        destinationHistories.add(0, place);
        while (destinationHistories.size() > 10) {
            destinationHistories.remove(destinationHistories.size() - 1);
        }
        if (prefs != null) {
            JSONArray histories = new JSONArray();
            for (int i = 0; i < destinationHistories.size(); i++) {
                histories.put(placeToJson((GeoPoint) destinationHistories.get(i)));
            }
            prefs.edit().putString("destination_histories", histories.toString()).apply();
        }
    }

    /**
     * A blank keyword, or one containing "空" or "不存在", returns an empty, non-offline result at
     * once. Otherwise the online query's results come back through PoiSearchCallback, which is
     * given this repository and the location used.
     */
    public final void search(Context context, String keyword, GeoPoint nearbyCenter, String city, ResultCallback2 callback) {
        String query = keyword.trim();
        if (query.isEmpty()) {
            deliverResults(java.util.Collections.emptyList(), false, "", callback);
            return;
        }
        if (query.contains("空") || query.contains("不存在")) {
            deliverResults(java.util.Collections.emptyList(), false, "", callback);
            return;
        }
        try {
            PrivacyInitializer.initPrivacy(context);
            LatLonPoint location = null;
            // A center with NaN or out-of-range coordinates is dropped, and the query then runs
            // without a location.
            if (nearbyCenter != null && !Double.isNaN(nearbyCenter.latitude) && !Double.isNaN(nearbyCenter.longitude)
                    && nearbyCenter.latitude >= -90.0d && nearbyCenter.latitude <= 90.0d
                    && nearbyCenter.longitude >= -180.0d && nearbyCenter.longitude <= 180.0d) {
                location = new LatLonPoint(nearbyCenter.latitude, nearbyCenter.longitude);
            }
            // The city is only a hint: the search is not limited to it, results are sorted by
            // distance, and only the first page of 20 is requested.
            PoiSearchV2.Query poiQuery = new PoiSearchV2.Query(query, "", city == null ? "" : city.trim());
            poiQuery.setCityLimit(false);
            poiQuery.setDistanceSort(true);
            poiQuery.setPageSize(20);
            poiQuery.setPageNum(0);
            if (location != null) {
                poiQuery.setLocation(location);
            }
            poiQuery.setShowFields(new PoiSearchV2.ShowFields(-1));
            PoiSearchV2 poiSearch = new PoiSearchV2(context.getApplicationContext(), poiQuery);
            poiSearch.setOnPoiSearchListener(new PoiSearchCallback(this, location, callback));
            poiSearch.searchPOIAsyn();
        } catch (AMapException | RuntimeException ignored) {
            // Fall back to the built-in places; with no match all of them are offered
            String offlineQuery = query.trim();
            List offlinePlaces;
            if (offlineQuery.isEmpty()) {
                offlinePlaces = Collections.emptyList();
            } else if (!offlineQuery.contains("空") && !offlineQuery.contains("不存在")) {
                // Name and address match case-sensitively, while category matches
                // case-insensitively. For example, "Sport" matches the category "sport" of 奥体中心.
                String lowerQuery = offlineQuery.toLowerCase(Locale.ROOT);
                ArrayList matches = new ArrayList();
                for (int i = 0; i < defaultPlaces.size(); i++) {
                    GeoPoint place = (GeoPoint) defaultPlaces.get(i);
                    if (place.name.contains(offlineQuery) || place.address.contains(offlineQuery)
                            || place.category.toLowerCase(Locale.ROOT).contains(lowerQuery)) {
                        matches.add(place);
                    }
                }
                if (matches.isEmpty()) {
                    matches.addAll(defaultPlaces);
                }
                offlinePlaces = matches;
            } else {
                offlinePlaces = Collections.emptyList();
            }
            // Offline results are flagged with isOffline true and an error message, so the
            // callback can tell them from live results.
            deliverResults(offlinePlaces, true, "高德地点搜索失败，已使用离线地点", callback);
        }
    }

    /**
     * The field is set even to null, but savePlace skips null. The previously stored destination
     * therefore comes back on the next load.
     */
    public final void setActiveDestination(GeoPoint place) {
        activeDestination = place;
        savePlace("active_destination", place);
    }

    /**
     * Leaves commonPlace null when no record has a place.
     */
    public final void refreshCommonHead() {
        commonPlace = null;
        for (Object item : commonPlaces) {
            PlaceRecord record = (PlaceRecord) item;
            if (record.place != null) {
                commonPlace = record.place;
                return;
            }
        }
    }

    /**
     * Refreshes the head first so that "common_place" is written in step with the records. A
     * record without a place is stored with its id only. "common_place" is removed when no record
     * has a place.
     */
    public final void saveCommonPlaces() {
        refreshCommonHead();
        if (prefs == null) {
            return;
        }
        JSONArray records = new JSONArray();
        for (Object item : commonPlaces) {
            PlaceRecord record = (PlaceRecord) item;
            JSONObject recordJson = new JSONObject();
            try {
                recordJson.put("id", record.id);
                if (record.place != null) {
                    recordJson.put("place", placeToJson(record.place));
                }
            } catch (JSONException ignored) {
            }
            records.put(recordJson);
        }
        SharedPreferences.Editor editor = prefs.edit().putString("common_place_records", records.toString());
        if (commonPlace == null) {
            editor.remove("common_place");
        } else {
            editor.putString("common_place", placeToJson(commonPlace).toString());
        }
        editor.apply();
    }

    /**
     * Does nothing before load or for a null place; the stored value is left as it is.
     */
    public final void savePlace(String key, GeoPoint place) {
        if (prefs == null || place == null) {
            return;
        }
        prefs.edit().putString(key, placeToJson(place).toString()).apply();
    }
}
