/*
 * Shows one bus route: a map and a strip of station views, built from a RoutePlan. When the intent
 * names a line, loadSelectedLineRoute looks it up with an async AMap bus-line search and hands the
 * result to a UiCallback. Otherwise loadData picks a plan by route id, in this order: the
 * repository's tracked plans, then its favourite lines, then its mock routes. routeVariants and
 * selectedIndex hold the plans found, and refreshDetail draws whichever one is selected. The
 * lifecycle overrides pass resume, pause, save, low-memory and destroy on to the map through
 * mapController.
 */
package com.fenrizo.project.ui.route;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.MapView;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.core.AMapException;
import com.njxh.gjdt.R;
import com.fenrizo.project.core.map.TransitMapView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BusLine;
import unnamed.BusStationListener;
import unnamed.BusStop;
import unnamed.Coordinate;
import unnamed.GeoMath;
import unnamed.LabeledPoint;
import unnamed.PermissionSet;
import unnamed.PrivacyInitializer;
import unnamed.RouteClickListener;
import unnamed.RoutePlan;
import unnamed.RouteSegment;
import unnamed.ScreenEventRouter;
import unnamed.TransitRepository;
import unnamed.UiCallback;

public class RouteDetailActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    private static final String EXTRA_LINE_NAME = "extra_line_name";
    private static final String EXTRA_ROUTE_ID = "extra_route_id";
    private static final String EXTRA_STATION_NAME = "extra_station_name";
    private static final String EXTRA_STATION_TAG = "extra_station_tag";
    private static final String EXTRA_STATION_LAT = "extra_station_latitude";
    private static final String EXTRA_STATION_LNG = "extra_station_longitude";
    /**
     * Default map centre, used when the intent gives no station coordinates and the plan has no
     * drawable points.
     */
    private static final double MAP_LAT = 31.8206;
    private static final double MAP_LNG = 117.2272;
    private static final int STATION_ITEM_WIDTH_DP = 64;
    private static final int STATION_TRACK_HEIGHT_DP = 26;
    private static final int STATION_LINE_HEIGHT_DP = 4;
    private static final int STATION_DOT_SIZE_DP = 14;
    private static final int STATION_LABEL_MAX_CHARS = 7;
    private static final int STATION_LABEL_TEXT_SIZE_SP = 14;
    private static final float STATION_LABEL_LINE_SPACING = 0.92f;

    public final PermissionSet requestHelper = new PermissionSet();

    public final TransitRepository busRepository = TransitRepository.INSTANCE;

    public ScreenEventRouter mapController;
    public LinearLayout stationsContainer;
    public TextView titleView;
    public TextView directionView;
    public TextView switchDirectionView;
    public TextView mapLabelView;

    /**
     * Station latitude and longitude are NaN when the intent left them out; refreshDetail treats
     * NaN as "not given".
     */
    public String lineName;
    public String stationName;
    public String stationTag;
    public double stationLatitude;
    public double stationLongitude;
    /**
     * Candidate plans for this screen; loadData puts exactly one plan here and sets selectedIndex
     * to 0.
     */
    public ArrayList routeVariants = new ArrayList<>();
    public int selectedIndex;

    @Override
    public final boolean isEdgeToEdge() {
        return true;
    }

    /**
     * Builds the launch intent for line-name mode. The route-id extra read in loadData is not set
     * here.
     */
    public static Intent createIntent(Context packageContext, String lineName,
                                      String stationName, String stationTag,
                                      double latitude, double longitude) {
        Intent createIntent = new Intent(packageContext, RouteDetailActivity.class);
        createIntent.putExtra(EXTRA_LINE_NAME, lineName);
        createIntent.putExtra(EXTRA_STATION_NAME, stationName);
        createIntent.putExtra(EXTRA_STATION_TAG, stationTag);
        createIntent.putExtra(EXTRA_STATION_LAT, latitude);
        createIntent.putExtra(EXTRA_STATION_LNG, longitude);
        return createIntent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_detail);
        applyWindowInsets(findViewById(R.id.routeDetailRoot), true, true, true, false);
        TransitMapView mapView = findViewById(R.id.routeDetailMap);
        // Favourites are loaded before loadData, because the route-id lookup reads favoriteLines
        // and trackedItems from the repository.
        busRepository.loadFavorites(this);
        readIntent();
        // The map controller must exist and receive onCreateMap before configureMap hides overlays
        // and before refreshDetail draws on the map.
        mapController = new ScreenEventRouter(9, mapView);
        mapController.onCreateMap(savedInstanceState);
        configureMap(mapView);
        // Views are bound before setupListener and loadData, because both use switchDirectionView,
        // titleView and the other bound fields.
        bindViews();
        setupListener();
        loadData();
    }

    private void readIntent() {
        Intent intent = getIntent();
        lineName = getIntent().getStringExtra(EXTRA_LINE_NAME);
        String name = intent.getStringExtra(EXTRA_STATION_NAME);
        // An empty or missing name or tag becomes "", so later code can test with
        // TextUtils.isEmpty and never meets null.
        stationName = TextUtils.isEmpty(name) ? "" : name;
        String tag = intent.getStringExtra(EXTRA_STATION_TAG);
        stationTag = TextUtils.isEmpty(tag) ? "" : tag;
        stationLatitude = intent.getDoubleExtra(EXTRA_STATION_LAT, Double.NaN);
        stationLongitude = intent.getDoubleExtra(EXTRA_STATION_LNG, Double.NaN);
    }

    private void configureMap(TransitMapView mapView) {
        mapView.findViewById(R.id.mapStatus).setVisibility(View.GONE);
        mapView.findViewById(R.id.mapRouteSummary).setVisibility(View.GONE);
        mapView.findViewById(R.id.mapOriginMarker).setVisibility(View.GONE);
        mapView.findViewById(R.id.mapDestinationMarker).setVisibility(View.GONE);
    }

    private void bindViews() {
        stationsContainer = findViewById(R.id.routeDetailStations);
        titleView = findViewById(R.id.routeDetailTitle);
        directionView = findViewById(R.id.routeDetailDirection);
        switchDirectionView = findViewById(R.id.routeDetailSwitchDirection);
        mapLabelView = findViewById(R.id.routeDetailMapLabel);
    }

    private void setupListener() {
        findViewById(R.id.routeDetailBack).setOnClickListener(new RouteClickListener(this, 0));
        switchDirectionView.setOnClickListener(new RouteClickListener(this, 1));
    }

    private void loadData() {
        // A non-empty line name always wins; the route-id path runs only without one.
        if (!TextUtils.isEmpty(lineName)) {
            loadSelectedLineRoute();
            return;
        }
        String requestedRouteId = getIntent().getStringExtra(EXTRA_ROUTE_ID);
        // A missing id becomes "". That matches no plan, so the code ends up at the first mock
        // route.
        String routeId = requestedRouteId == null
                ? "" : requestedRouteId;
        HashSet favoriteIds = busRepository.favoriteIds;
        ArrayList savedPlans = busRepository.trackedItems;
        RoutePlan selectedPlan = null;
        for (int index = 0; index < savedPlans.size(); index++) {
            RoutePlan saved = (RoutePlan) savedPlans.get(index);
            if (!saved.id.equals(routeId)) {
                continue;
            }
            favoriteIds.contains(routeId);
            // The match is copied into a new RoutePlan with the same fields, rather than keeping a
            // reference to the tracked entry.
            selectedPlan = new RoutePlan(saved.id, saved.type, saved.title, saved.info,
                    saved.duration, saved.distance, saved.price, saved.walkText, saved.segments, saved.polyline);
            break;
        }
        if (selectedPlan == null) {
            BusLine line = (BusLine) busRepository.favoriteLines.get(routeId);
            if (line == null) {
                ArrayList defaultPlans = busRepository.mockRoutes();
                for (int index = 0; index < defaultPlans.size(); index++) {
                    RoutePlan candidate = (RoutePlan) defaultPlans.get(index);
                    if (candidate.id.equals(routeId)) {
                        selectedPlan = candidate;
                        break;
                    }
                }
                if (selectedPlan == null) {
                    // Last fallback when no plan or line has this id; it needs mockRoutes to
                    // return at least one plan.
                    selectedPlan = (RoutePlan) busRepository.mockRoutes().get(0);
                }
            } else {
                // Build a single-segment plan from the realtime line's stops
                ArrayList stops = new ArrayList<>();
                ArrayList coordinates = new ArrayList<>();
                List lineStops = line.stops;
                for (BusStop stop : (List<BusStop>) lineStops) {
                    stops.add(new LabeledPoint(stop.latitude, stop.longitude, stop.name));
                    // Every stop goes into the strip, but only stops with both coordinates set go
                    // into the polyline. A stop with a NaN coordinate is listed but not drawn.
                    if (!Double.isNaN(stop.latitude) && !Double.isNaN(stop.longitude)) {
                        coordinates.add(new Coordinate(stop.latitude, stop.longitude, stop.name, stop.detail));
                    }
                }
                ArrayList segments = new ArrayList<>();
                // The count is clamped to at least 1, so a line with 0 stops reports 1 and one
                // with 12 stops reports 12.
                String stopSummary = "\u7ad9\u70b9 " + Math.max(1, lineStops.size()) + " \u4e2a";
                // The line becomes one segment of type 2, wrapped in a plan of type 1, with
                // unmodifiable copies of the segment and coordinate lists.
                segments.add(new RouteSegment(2, line.name, line.direction, "\u5b9e\u65f6\u516c\u4ea4", stopSummary, stops));
                favoriteIds.contains(line.id);
                selectedPlan = new RoutePlan(line.id, 1, line.name, line.direction, "\u5b9e\u65f6\u516c\u4ea4", stopSummary,
                        "\u7968\u4ef7\u4ee5\u7ad9\u70b9\u516c\u793a\u4e3a\u51c6", "",
                        Collections.unmodifiableList(new ArrayList<>(segments)),
                        Collections.unmodifiableList(new ArrayList<>(coordinates)));
            }
        }
        routeVariants = new ArrayList<>();
        routeVariants.add(selectedPlan);
        selectedIndex = 0;
        refreshDetail();
    }

    private void loadSelectedLineRoute() {
        String searchName = lineName;

        // Placeholder text is shown at once, because the search result arrives later through
        // lineCallback.
        titleView.setText(searchName);
        directionView.setText(R.string.route_detail_loading);
        stationsContainer.removeAllViews();
        mapLabelView.setText(buildMarkerLabel(null));

        String cityName = PermissionSet.getCityName();
        UiCallback lineCallback = new UiCallback(12, this);
        busRepository.loadFavorites(this);
        String normalizedName = TransitRepository.normalize(searchName);
        // A name that is empty after normalizing gets mock routes posted to the callback, and no
        // search is made.
        if (TextUtils.isEmpty(normalizedName)) {
            busRepository.postRouteResult(busRepository.buildMockRealtimeRoutes("\u516c\u4ea4\u7ebf\u8def"), true,
                    "\u7ebf\u8def\u540d\u4e3a\u7a7a\uff0c\u5df2\u4f7f\u7528 mock \u7ebf\u8def", lineCallback);
            return;
        }
        try {
            PrivacyInitializer.initPrivacy(this);
            // A null city becomes "", and the search runs with that empty city.
            String city = cityName != null ? cityName.trim() : "";
            BusLineQuery lineQuery = new BusLineQuery(normalizedName, BusLineQuery.SearchType.BY_LINE_NAME, city);
            // Asks for the first page, page index 0, with up to 10 matching lines and full detail
            // ("all"). The listener gets the normalized name so it can match results against it.
            lineQuery.setPageSize(10);
            lineQuery.setPageNumber(0);
            lineQuery.setExtensions("all");
            BusLineSearch search = new BusLineSearch(getApplicationContext(), lineQuery);
            search.setOnBusLineSearchListener(new BusStationListener(8, busRepository, normalizedName, lineCallback));
            search.searchBusLineAsyn();
        } catch (AMapException | RuntimeException e) {
            // Any failure in setting up the search also falls back to mock routes, here built from
            // the normalized name.
            busRepository.postRouteResult(busRepository.buildMockRealtimeRoutes(normalizedName), true,
                    "\u9ad8\u5fb7\u7ebf\u8def\u8be6\u60c5\u52a0\u8f7d\u5931\u8d25\uff0c\u5df2\u4f7f\u7528 mock \u7ebf\u8def",
                    lineCallback);
        }
    }

    public final void refreshDetail() {
        RoutePlan autoPlan = null;
        // An index outside routeVariants counts the same as no plan, so the page shows the loading
        // placeholder instead of failing.
        if (!routeVariants.isEmpty()
                && selectedIndex >= 0
                && selectedIndex < routeVariants.size()) {
            RoutePlan selectedPlan = (RoutePlan) routeVariants.get(selectedIndex);
            autoPlan = selectedPlan;
        }
        RoutePlan plan = autoPlan;

        if (plan == null) {
            String lineTitle = getString(R.string.route_detail_page_title);
            titleView.setText(lineTitle);
            directionView.setText(R.string.route_detail_loading);
            stationsContainer.removeAllViews();
            mapLabelView.setText(buildMarkerLabel(null));
            return;
        }

        String fallbackDirection = plan.info;
        titleView.setText(plan.title);
        RouteSegment selectedSegment = selectDirection(plan);

        // Direction text order: the chosen segment's direction, then the plan's info, then the
        // default string.
        directionView.setText(selectedSegment == null
                || TextUtils.isEmpty(selectedSegment.direction)
                ? !TextUtils.isEmpty(fallbackDirection) ? fallbackDirection : getString(R.string.route_detail_default_direction)
                : selectedSegment.direction);

        mapLabelView.setText(buildMarkerLabel(plan));
        if (mapController != null) {
            List<Coordinate> mapPoints = plan.polyline;
            // The stored polyline is preferred. Only when it is empty are map points rebuilt from
            // the selected segment's stops, skipping any stop with a NaN coordinate.
            if (mapPoints.isEmpty()) {
                mapPoints = new ArrayList<>();
                RouteSegment segment = selectDirection(plan);
                List<LabeledPoint> stops = segment == null ? Collections.
                        EMPTY_LIST : segment.stops;
                for (LabeledPoint stop : stops) {
                    if (Double.isNaN(stop.x)
                            || Double.isNaN(stop.y)) {
                        continue;
                    }
                    mapPoints.add(new Coordinate(stop.x,
                            stop.y, stop.label, ""));
                }
            }
            if (mapPoints.isEmpty()) {
                String lineLabelTitle = plan.title;

                RouteSegment segment = selectDirection(plan);
                String lineLabel = segment == null
                        || TextUtils.isEmpty(segment.direction)
                        ? TextUtils.isEmpty(fallbackDirection) ? getString(R.string.route_detail_default_direction)
                        : fallbackDirection : segment.direction;
                // With nothing to draw as a route, one point is shown at the intent's station.
                // Each coordinate falls back to the default centre on its own if it is NaN.
                double lat = Double.isNaN(stationLatitude)
                        ? MAP_LAT : stationLatitude;
                double lng = Double.isNaN(stationLongitude)
                        ? MAP_LNG : stationLongitude;

                mapController.showPoint(new Coordinate(lat, lng, lineLabelTitle, lineLabel));
            } else {
                mapController.showRoutes(mapPoints);
            }
        }

        stationsContainer.removeAllViews();
        RouteSegment segment = selectDirection(plan);
        List<LabeledPoint> stops = segment == null ? Collections.EMPTY_LIST : segment.stops;
        // A segment with no stops still gets three placeholder stations (start, plan title, end)
        // at fixed points near the default centre, so the strip is never empty.
        if (stops.isEmpty()) {
            stops = new ArrayList<>();
            stops.add(new LabeledPoint(MAP_LAT, MAP_LNG, getString(R.string.route_detail_start_label)));
            stops.add(new LabeledPoint(31.8216, 117.2282, plan.title));
            stops.add(new LabeledPoint(31.822599999999998, 117.22919999999999, getString(R.string.route_detail_end_label)));
        }
        for (int index = 0; index < stops.size(); index++) {
            stationsContainer.addView(createStationItem(stops.get(index)));
        }
    }

    /**
     * Each station is a fixed-width column. On top is a 26dp track with a full-width 4dp line and
     * a 14dp dot centred on it, so lines in columns placed side by side meet. Below is the name,
     * shown one character per line.
     */
    private View createStationItem(LabeledPoint stop) {
        LinearLayout item = new LinearLayout(this);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        item.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(STATION_ITEM_WIDTH_DP), LinearLayout.LayoutParams.MATCH_PARENT));

        FrameLayout track = new FrameLayout(this);
        track.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(STATION_TRACK_HEIGHT_DP)));

        View line = new View(this);
        FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(STATION_LINE_HEIGHT_DP), Gravity.CENTER);
        line.setLayoutParams(lineParams);
        line.setBackgroundColor(ContextCompat.getColor(this, R.color.app_primary));
        track.addView(line);

        View dot = new View(this);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dpToPx(STATION_DOT_SIZE_DP), dpToPx(STATION_DOT_SIZE_DP), Gravity.CENTER);
        dot.setLayoutParams(dotParams);
        dot.setBackgroundResource(R.drawable.route_detail_station_dot_bg);
        track.addView(dot);
        item.addView(track);

        TextView label = new TextView(this);
        label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        label.setText(verticalizeStationName(stop.label));
        label.setTextColor(ContextCompat.getColor(this, R.color.app_text_primary));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, STATION_LABEL_TEXT_SIZE_SP);
        label.setIncludeFontPadding(false);
        // A line-spacing multiplier of 0.92 packs the stacked characters more tightly than normal
        // spacing.
        label.setLineSpacing(0, STATION_LABEL_LINE_SPACING);
        item.addView(label);
        return item;
    }

    /**
     * The intent's station name wins. An explicit tag is used if given; otherwise the tag is
     * chosen by whether the plan is a rail route (type 2). Without a station name, the first
     * stop of the selected segment is used, or else the page title.
     */
    public final String buildMarkerLabel(RoutePlan plan) {
        if (!TextUtils.isEmpty(stationName)) {

            String tag = TextUtils.isEmpty(stationTag)
                    ? plan != null && plan.type == 2
                    ? getString(R.string.nearby_station_subway_tag)
                    : getString(R.string.nearby_station_bus_tag)
                    : stationTag;
            return getString(R.string.search_destination_marker_format, stationName, tag);
        }
        RouteSegment segment = plan == null ? null : selectDirection(plan);
        List<LabeledPoint> stops = segment == null ? Collections.EMPTY_LIST : segment.stops;
        if (stops.isEmpty()) {
            stops = Collections.EMPTY_LIST;
        }
        String name = stops.isEmpty() ? getString(R.string.route_detail_page_title) : (stops.get(0)).label;
        String tag = plan == null || plan.type != 2
                ? getString(R.string.nearby_station_bus_tag)
                : getString(R.string.nearby_station_subway_tag);
        return getString(R.string.search_destination_marker_format, name, tag);
    }

    /**
     * Returns the first segment whose type is not 1. If every segment is type 1, it returns the
     * first one, and null if there are none. For example, types [1, 2, 1] give the second segment.
     */
    public static RouteSegment selectDirection(RoutePlan plan) {
        List segments = plan.segments;

        for (Object o : segments) {
            RouteSegment segment = (RouteSegment) o;
            if (segment.type != 1) {
                return segment;
            }
        }

        return segments.isEmpty() ? null : (RouteSegment) segments.get(0);
    }

    public final int dpToPx(int dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. At density 2.0, 64dp gives 128px, rounded to the
        // nearest pixel.
        return Math.round(TypedValue.applyDimension(1, dp, getResources().getDisplayMetrics()));
    }

    private String verticalizeStationName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Names are cut to 7 characters, then split one per line: "ABCDEFGHIJ" becomes A to G with
        // newlines between.
        String source = name.length() > STATION_LABEL_MAX_CHARS ? name.substring(0, STATION_LABEL_MAX_CHARS) : name;
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < source.length(); index++) {
            if (index > 0) {
                builder.append('\n');
            }
            builder.append(source.charAt(index));
        }
        return builder.toString();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mapController != null) {
            // The map resumes after the activity, and in onPause it is paused before the activity.
            mapController.onResumeMap();
        }
    }

    @Override
    public final void onPause() {
        if (mapController != null) {
            mapController.onPauseMap();
        }
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (mapController != null) {
            // Saved state and low-memory notices go straight to the MapView held by the
            // controller's TransitMapView target, and are skipped if that view is null.
            MapView map = ((TransitMapView) mapController.target).mapView;
            if (map != null) {
                map.onSaveInstanceState(outState);
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onLowMemory() {
        if (mapController != null) {
            MapView map = ((TransitMapView) mapController.target).mapView;
            if (map != null) {
                map.onLowMemory();
            }
        }
        super.onLowMemory();
    }

    @Override
    public final void onDestroy() {
        if (mapController != null) {
            mapController.onDestroyMap();
            // The controller is cleared after destroy, so any later refreshDetail call skips map
            // drawing through its null check.
            mapController = null;
        }
        super.onDestroy();
    }
}
