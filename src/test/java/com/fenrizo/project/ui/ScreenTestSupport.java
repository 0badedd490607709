package com.fenrizo.project.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionSet;
import unnamed.PlaceRepository;

/**
 * Shared set-up for the transit and navigation screen tests: the process-wide stores are cleared
 * (Robolectric keeps static state between tests), the device location is simulated, and places are
 * written into {@code place_repository} the way the app stores them.
 */
public final class ScreenTestSupport {

    private ScreenTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Forgets what earlier tests left in the app's singletons and stored preferences. */
    public static void resetStores() {
        PermissionSet.lastLocation = null;
        PermissionSet.cityName = "合肥";
        PermissionSet.cityCode = "0551";
        PermissionSet.adCode = "340100";
        PlaceRepository store = PlaceRepository.INSTANCE;
        store.prefs = null;
        store.activeOrigin = null;
        store.activeDestination = null;
        store.homePlace = null;
        store.companyPlace = null;
        store.commonPlace = null;
        store.commonPlaces.clear();
        store.destinationHistories.clear();
        places().edit().clear().commit();
        app().getSharedPreferences("search_repository", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Grants location permission and makes the device report the given fix. */
    public static void locateAt(double latitude, double longitude) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static SharedPreferences places() {
        return app().getSharedPreferences("place_repository", Context.MODE_PRIVATE);
    }

    public static JSONObject place(String id, String name, String address, double latitude, double longitude) {
        try {
            return new JSONObject().put("id", id).put("name", name).put("address", address).put("distance", "")
                    .put("category", "poi").put("latitude", latitude).put("longitude", longitude);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    public static void storePlace(String key, JSONObject place) {
        places().edit().putString(key, place.toString()).commit();
    }

    /** Names of the places stored under a JSON-array key, in stored order. */
    public static List<String> storedNames(String key) throws JSONException {
        ArrayList<String> names = new ArrayList<>();
        JSONArray array = new JSONArray(places().getString(key, "[]"));
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            names.add(item.has("place") ? item.getJSONObject("place").getString("name") : item.optString("name"));
        }
        return names;
    }

    public static String storedName(String key) throws JSONException {
        String raw = places().getString(key, null);
        return raw == null ? null : new JSONObject(raw).getString("name");
    }

    /** Texts of the visible TextViews with the given id under root, in layout order. */
    public static List<String> texts(View root, int id) {
        ArrayList<String> out = new ArrayList<>();
        collect(root, id, out, new ArrayList<>());
        return out;
    }

    /** Views with the given id under root, in layout order. */
    public static List<View> views(View root, int id) {
        ArrayList<View> out = new ArrayList<>();
        collect(root, id, new ArrayList<>(), out);
        return out;
    }

    /** All visible texts under root, in layout order. */
    public static List<String> allTexts(View root) {
        return texts(root, View.NO_ID - 1);
    }

    private static void collect(View view, int id, List<String> texts, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean any = id == View.NO_ID - 1;
        if (any || view.getId() == id) {
            views.add(view);
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, texts, views);
            }
        }
    }
}
