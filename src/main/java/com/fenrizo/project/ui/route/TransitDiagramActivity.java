/*
 * Shows a subway diagram or a bus map full-screen, chosen by the "extra_mode" intent extra, plus a
 * route card that stays hidden until filled. In bus mode it creates a ScreenEventRouter over the
 * map view, marks the origin and searches nearby bus lines. In subway mode it loads the
 * WebView-based subway map and registers a RoutePlanCallback for route completion. When
 * "extra_auto_plan" is set and the PlaceRepository holds a destination, it also asks
 * TransitRepository to plan a route in either mode. showRouteResult builds the card rows from
 * SegmentSummary objects of the kind summarizeLeg makes from a RouteSegment; static helpers tidy
 * fare text and search nested JSON.
 */
package com.fenrizo.project.ui.route;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.MapView;
import com.njxh.gjdt.R;
import com.fenrizo.project.core.map.AmapSubwayView;
import com.fenrizo.project.core.map.TransitMapView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdSession;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher2;
import unnamed.Coordinate;
import unnamed.GeoPoint;
import unnamed.LabeledPoint;
import unnamed.PermissionSet;
import unnamed.PlaceRepository;
import unnamed.RouteSegment;
import unnamed.RoutePlan;
import unnamed.RoutePlanCallback;
import unnamed.ScreenEventRouter;
import unnamed.SegmentSummary;
import unnamed.StringFormatter;
import unnamed.TransitRepository;

public class TransitDiagramActivity extends BaseActivity {
    public static final int NO_MODE = 0;
    private static final int MODE_BUS = 1;
    private static final int MODE_SUBWAY = 2;

    public int mode = MODE_SUBWAY;
    public final PermissionSet placeRepo = new PermissionSet();
    public final PlaceRepository planStore = PlaceRepository.INSTANCE;
    public final TransitRepository routeService = TransitRepository.INSTANCE;
    public AmapSubwayView subwayMap;
    public TextView busMapStateView;
    public ScreenEventRouter busMapController;
    public View routeCard;
    public TextView walkView;
    public TextView fareView;
    public LinearLayout stepsContainer;
    public GeoPoint origin;
    public RoutePlan routeResult;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        planStore.load(this);
        setContentView(R.layout.activity_transit_diagram);
        applyWindowInsets(findViewById(R.id.transitDiagramRoot), true, true, true, false);

        String requestedMode = getIntent().getStringExtra("extra_mode");
        // Only the exact string "BUS" selects bus mode; a missing extra or any other value,
        // including "bus", gives subway mode.
        mode = "BUS".equals(requestedMode) ? MODE_BUS : MODE_SUBWAY;

        findViewById(R.id.transitDiagramBack).setOnClickListener(new ClickDispatcher2(15, this));
        TextView title = findViewById(R.id.transitDiagramTitle);
        title.setText(mode == MODE_SUBWAY ? R.string.route_subway_map_title : R.string.route_bus_map_title);

        routeCard = findViewById(R.id.transitDiagramRouteCard);
        walkView = findViewById(R.id.transitDiagramRouteWalk);
        fareView = findViewById(R.id.transitDiagramRouteFare);
        stepsContainer = findViewById(R.id.transitDiagramRouteSteps);
        routeCard.setVisibility(View.GONE);
        subwayMap = findViewById(R.id.transitDiagramSubwayMap);
        View busMapLayer = findViewById(R.id.transitDiagramBusMapLayer);
        busMapStateView = findViewById(R.id.transitDiagramBusMapState);
        TransitMapView busMapView = findViewById(R.id.transitDiagramBusMap);
        // busMapController is only created in this branch, so in subway mode it stays null and
        // every lifecycle forward to it is skipped.
        if (mode == MODE_BUS) {
            subwayMap.setVisibility(View.GONE);
            busMapLayer.setVisibility(View.VISIBLE);
            busMapController = new ScreenEventRouter(9, busMapView);
            busMapController.onCreateMap(savedInstanceState);
            busMapView.findViewById(R.id.mapStatus).setVisibility(View.GONE);
            busMapView.findViewById(R.id.mapRouteSummary).setVisibility(View.GONE);
            busMapView.findViewById(R.id.mapOriginMarker).setVisibility(View.GONE);
            busMapView.findViewById(R.id.mapDestinationMarker).setVisibility(View.GONE);
            // The origin prefers the repository's active origin and falls back to the location
            // snapshot. It can still be null, which currentOrigin handles with fixed coordinates.
            origin = planStore.activeOrigin;
            if (origin == null) {
                origin = PermissionSet.snapshot(this).location;
            }
            busMapStateView.setVisibility(View.VISIBLE);
            busMapStateView.setText(R.string.route_bus_map_loading);
            if (busMapController != null) {
                busMapController.showPoint(currentOrigin());
            }
            routeService.searchNearbyBusLines(this, origin, PermissionSet.getCityCode(), new RoutePlanCallback(this));
        } else {
            busMapLayer.setVisibility(View.GONE);
            subwayMap.setVisibility(View.VISIBLE);
            // The listener is registered before the map loads and is cleared again in onDestroy.
            subwayMap.setOnRouteCompleteListener(new RoutePlanCallback(this));
            subwayMap.loadSubwayMap(PermissionSet.getSubwayCityCode(),
                    TextUtils.isEmpty(PermissionSet.cityName) ? "合肥" : PermissionSet.cityName,
                    0.58f);
        }
        // This runs after either mode's setup and only when a destination exists. The start point
        // uses the same fallback as the bus branch: active origin first, then the location
        // snapshot.
        if (getIntent().getBooleanExtra("extra_auto_plan", false)) {
            GeoPoint targetPlace = planStore.activeDestination;
            if (targetPlace != null) {
                GeoPoint startPoint = planStore.activeOrigin;
                if (startPoint == null) {
                    startPoint = PermissionSet.snapshot(this).location;
                }
                routeService.planRoute(
                        this,
                        startPoint,
                        targetPlace,
                        1,
                        new RoutePlanCallback(this));
            }
        }
    }

    @Override
    public final boolean usesBackNavigation() {
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (subwayMap != null) {
            WebView webView = subwayMap.webView;
            if (webView != null) {
                webView.onResume();
            }
        }
        if (busMapController != null) {
            busMapController.onResumeMap();
        }
    }

    @Override
    public final void onPause() {
        // Pause runs the bus map first, then the WebView, then super.onPause.
        if (busMapController != null) {
            busMapController.onPauseMap();
        }
        if (subwayMap != null) {
            WebView webView = subwayMap.webView;
            if (webView != null) {
                webView.onPause();
            }
        }
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (busMapController != null) {
            // The cast relies on the controller's target being the TransitMapView passed in
            // onCreate's bus branch.
            MapView mapView = ((TransitMapView) busMapController.target).mapView;
            if (mapView != null) {
                mapView.onSaveInstanceState(outState);
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onLowMemory() {
        if (busMapController != null) {
            MapView mapView = ((TransitMapView) busMapController.target).mapView;
            if (mapView != null) {
                mapView.onLowMemory();
            }
        }
        super.onLowMemory();
    }

    @Override
    public final void onDestroy() {
        if (busMapController != null) {
            busMapController.onDestroyMap();
            busMapController = null;
        }
        // The route listener is detached before release so the subway view keeps no callback into
        // this activity.
        if (subwayMap != null) {
            subwayMap.setOnRouteCompleteListener(null);
            subwayMap.release();
            subwayMap = null;
        }
        super.onDestroy();
    }

    /**
     * Builds a new Coordinate on each call. With no origin it returns fixed coordinates, the
     * current-location label and an empty address.
     */
    public final Coordinate currentOrigin() {
        if (origin == null) {
            return new Coordinate(
                    31.8206,
                    117.2272,
                    getString(R.string.navigation_current_location),
                    "");
        }
        return new Coordinate(origin.latitude, origin.longitude, origin.name, origin.address);
    }

    /**
     * The result's primary and secondary fields are cast to String and tertiary to
     * ArrayList<SegmentSummary>, so other types throw ClassCastException. Old rows are removed
     * first, so each call replaces the card's steps. Each summary becomes a two-line block: a
     * station line with start, stop text and end, then a direction line with a line chip.
     */
    public final void showRouteResult(AdSession result) {
        routeCard.setVisibility(View.VISIBLE);
        walkView.setText((String) result.primary);
        fareView.setText((String) result.secondary);
        stepsContainer.removeAllViews();
        for (SegmentSummary summary : (ArrayList<SegmentSummary>) result.tertiary) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(0, dpToPx(6), 0, dpToPx(6));

            LinearLayout stationRow = new LinearLayout(this);
            stationRow.setGravity(android.view.Gravity.CENTER_VERTICAL);
            stationRow.setOrientation(LinearLayout.HORIZONTAL);

            ImageView icon = new ImageView(this);
            icon.setImageResource(R.drawable.ic_search_subway);
            stationRow.addView(icon, new LinearLayout.LayoutParams(dpToPx(24), dpToPx(24)));

            TextView startName = createLabel(summary.startName, R.color.app_text_primary, 14, true);
            // A width of 0 with weight 1 on both start and end names splits the space left after
            // the 24dp icon and the 72dp stop text equally.
            LinearLayout.LayoutParams startParams = new LinearLayout.LayoutParams(0, dpToPx(26), 1f);
            startParams.setMarginStart(dpToPx(8));
            stationRow.addView(startName, startParams);

            // A " →" suffix is always appended: a stop text of "2km" shows "2km  →", and an empty
            // one shows "→  →".
            TextView stopText = createLabel(firstNonEmpty(summary.stopText, "→") + "  →", R.color.app_primary, 12, false);
            stopText.setGravity(android.view.Gravity.CENTER);
            stationRow.addView(stopText, new LinearLayout.LayoutParams(dpToPx(72), dpToPx(26)));

            TextView endName = createLabel(summary.endName, R.color.app_text_primary, 14, true);
            endName.setGravity(android.view.Gravity.CENTER | android.view.Gravity.END);
            stationRow.addView(endName, new LinearLayout.LayoutParams(0, dpToPx(26), 1f));
            row.addView(stationRow);

            LinearLayout directionRow = new LinearLayout(this);
            directionRow.setGravity(android.view.Gravity.CENTER_VERTICAL);
            directionRow.setOrientation(LinearLayout.HORIZONTAL);
            // The 32dp indent equals the 24dp icon plus the 8dp margin, so the line chip lines up
            // under the start name.
            directionRow.setPadding(dpToPx(32), 0, 0, 0);

            TextView line = createLabel(summary.lineName, R.color.app_text_inverse, 12, false);
            line.setGravity(android.view.Gravity.CENTER);
            line.setPadding(dpToPx(6), 0, dpToPx(6), 0);
            line.setBackgroundResource(R.drawable.navigation_plan_line_chip_blue_bg);
            // The chip grows with its text between 44dp and 132dp; longer names are cut with an
            // ellipsis by createLabel.
            line.setMaxWidth(dpToPx(132));
            line.setMinWidth(dpToPx(44));
            line.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    dpToPx(24)));
            directionRow.addView(line);

            TextView direction = createLabel(summary.direction, R.color.app_text_secondary, 12, false);
            LinearLayout.LayoutParams directionParams = new LinearLayout.LayoutParams(0, dpToPx(24), 1f);
            directionParams.setMarginStart(dpToPx(10));
            directionRow.addView(direction, directionParams);
            row.addView(directionRow);

            stepsContainer.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Labels are single-line and ellipsized at the end, so long station names never wrap the fixed
     * 26dp rows.
     */
    public final TextView createLabel(String text, int colorRes, int textSp, boolean bold) {
        TextView view = new TextView(this);
        view.setGravity(android.view.Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(this, colorRes));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp);
        if (bold) {
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        }
        return view;
    }

    /**
     * Scales by the display density and rounds: at density 2.0, 6dp gives 12px, and at 1.5, 6dp
     * gives 9px.
     */
    public final int dpToPx(int value) {
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                getResources().getDisplayMetrics()));
    }

    /**
     * The start name is the first stop's label, or the origin hint when there are no stops or the
     * label is empty. The stop text shows stop count minus one, so 5 stops format 4. With 0 or 1
     * stops it falls back to leg.distance or "". The direction uses the format with the station
     * from StringFormatter.fromEnd(stations, 1), then leg.direction, then a default string.
     */
    public final SegmentSummary summarizeLeg(RouteSegment leg) {

        SegmentSummary summary = new SegmentSummary();
        List<LabeledPoint> stations = leg.stops;
        summary.startName = !stations.isEmpty() && !TextUtils.isEmpty(stations.get(0).label)
                ? stations.get(0).label
                : getString(R.string.route_plan_origin_hint);
        String endName;
        // Short-circuit evaluation means endName is only assigned from fromEnd when the list is
        // not empty.
        if (stations.isEmpty()
                || TextUtils.isEmpty(endName = ((LabeledPoint) StringFormatter.fromEnd(stations, 1)).label)) {
            endName = getString(R.string.route_plan_destination_hint);
        }
        summary.endName = endName;
        int stationCount = Math.max(0, stations.size() - 1);
        summary.stopText = stationCount > 0
                ? getString(R.string.route_plan_station_count_format, stationCount)
                : firstNonEmpty(leg.distance, "");
        summary.lineName = firstNonEmpty(leg.lineName, getString(R.string.route_tab_subway));
        String lastStation;
        String directionText;
        if (!stations.isEmpty()
                && !TextUtils.isEmpty(lastStation = ((LabeledPoint) StringFormatter.fromEnd(stations, 1)).label)) {
            directionText = getString(R.string.route_plan_direction_format, lastStation);
        } else {
            directionText = leg.direction;
        }
        summary.direction = firstNonEmpty(directionText, getString(R.string.navigation_plan_direction));
        return summary;
    }

    /**
     * Returns the first walking segment (type 1), or null when there is none. routeResult.segments
     * must be non-null.
     */
    public static RouteSegment findWalkLeg(RoutePlan routeResult) {
        // The segments list is cast unchecked, so an element of another type would fail here with
        // ClassCastException.
        for (RouteSegment leg : (List<RouteSegment>) routeResult.segments) {
            if (leg.type == 1) {
                return leg;
            }
        }
        return null;
    }

    /**
     * Only null and "" take the fallback; a whitespace-only string such as " " is returned
     * unchanged.
     */
    public static String firstNonEmpty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    public static String formatFare(String fare) {
        if (TextUtils.isEmpty(fare)) {
            return "";
        }
        // Removes the 约 marker with its trailing space first, then any bare one, and then cleans
        // the result. The sign is added only when there is at least one digit and no full-width or
        // half-width yen sign: "约 3.5" becomes "￥3.5", while "free" stays "free".
        String normalized = cleanText(fare.replace("约 ", "").replace("约", ""));
        if (!TextUtils.isEmpty(normalized)
                && !normalized.contains("￥")
                && !normalized.contains("¥")
                && normalized.matches(".*\\d.*")) {
            return "￥" + normalized;
        }
        return normalized;
    }

    public static String cleanText(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Trimming comes first, so " NULL " and " [] " both reduce to "", and a whitespace-only
        // value returns "".
        String text = value.trim();
        if ("{}".equals(text)
                || "[]".equals(text)
                || "null".equalsIgnoreCase(text)) {
            return "";
        }
        return text;
    }

    // Depth-first search of nested JSON for the first non-empty scalar stored under one of the keys, at most 8 levels deep.
    public static String findFirstText(Object value, int depth, List<String> keys) {
        // The depth limit counts from the caller's starting value; starting at 0, levels 0 through
        // 8 are searched.
        if (value == null || depth > 8) {
            return "";
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            // All keys are tried in list order at this level before any child is visited, so a
            // shallow match wins over a deeper one. Scalars go through String.valueOf, so 12
            // becomes "12" and true becomes "true". Values that clean to "" move on to the next
            // key.
            for (String key : keys) {
                Object item = object.opt(key);
                String text = item != null
                        && item != JSONObject.NULL
                        && !(item instanceof JSONObject)
                        && !(item instanceof JSONArray)
                        ? cleanText(String.valueOf(item)) : "";
                if (!TextUtils.isEmpty(text)) {
                    return text;
                }
            }

            JSONArray names = object.names();
            if (names != null) {
                for (int i = 0; i < names.length(); i++) {
                    String text = findFirstText(object.opt(names.optString(i)), depth + 1, keys);
                    if (!TextUtils.isEmpty(text)) {
                        return text;
                    }
                }
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                String text = findFirstText(array.opt(i), depth + 1, keys);
                if (!TextUtils.isEmpty(text)) {
                    return text;
                }
            }
        }
        return "";
    }
}
