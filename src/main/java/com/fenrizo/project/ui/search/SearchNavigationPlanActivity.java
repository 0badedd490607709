/*
 * Builds the plan screen from PlaceRepository's active origin and destination. Route planning goes
 * through TransitRepository and drawing goes through a ScreenEventRouter that wraps the
 * TransitMapView. onCreate resolves both endpoints, attaches the click listeners, shows the
 * endpoints and asks for a first route. Results reach onResult and are applied on the UI thread by
 * RouteUpdateTask. A location result replaces the origin only when the user did not pick one. Map
 * lifecycle calls are forwarded until onDestroy clears the router.
 */
package com.fenrizo.project.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.MapView;
import com.fenrizo.project.core.map.TransitMapView;
import com.njxh.gjdt.R;

import java.util.Collections;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.Coordinate;
import unnamed.GeoPoint;
import unnamed.NavigationClickListener;
import unnamed.PermissionSet;
import unnamed.PlaceRepository;
import unnamed.RouteCallback;
import unnamed.RoutePlan;
import unnamed.RouteSegment;
import unnamed.RouteUpdateTask;
import unnamed.ScreenEventRouter;
import unnamed.SearchError;
import unnamed.SearchErrorCallback;
import unnamed.TransitRepository;

/**
 * 出行方案与步行导航页：按所选标签（推荐、少步行、少换乘、步行）规划从起点到终点的方案，
 * 在地图上画出路线；“开始导航”把步行目标（第一段公交或地铁的上车站，否则终点）交给高德步行导航。
 */
public class SearchNavigationPlanActivity extends BaseActivity implements RouteCallback, SearchErrorCallback {

    /** 默认标签：1 推荐 */
    public static final int defaultTab = 1;

    public final PlaceRepository repository = PlaceRepository.INSTANCE;
    public final TransitRepository routePlanner = TransitRepository.INSTANCE;
    public final PermissionSet locationProvider = new PermissionSet();
    /** 出行规划页选定的起点；从站点详情“到这去”进入时为 null，从当前位置出发 */
    public GeoPoint chosenOrigin;
    /**
     * The origin used for planning and display. It is chosenOrigin when that is set, otherwise the
     * location snapshot, and a later location result can replace it.
     */
    public GeoPoint origin;
    public GeoPoint destination;
    /**
     * Null while a plan is loading; showResult reads it without a null check, so it must be set
     * first.
     */
    public RoutePlan routeResult;
    /**
     * Ranges from 1 to 4, matching the tabs; 4 is the walking tab handled in requestRoute.
     */
    public int selectedTab = defaultTab;
    public TextView originView;
    public TextView destinationView;
    public TextView durationView;
    public TextView startButton;
    public LinearLayout routeSummaryLayout;
    public ScreenEventRouter mapController;
    /**
     * tabViews[i] is the tab numbered i + 1.
     */
    public final TextView[] tabViews = new TextView[4];

    @Override
    public final boolean isEdgeToEdge() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the repository before activeOrigin and activeDestination are read below.
        repository.load(this);
        setContentView(R.layout.activity_search_navigation_plan);
        applyWindowInsets(findViewById(R.id.searchNavRoot), true, true, true, true);

        PermissionSet.Snapshot location = PermissionSet.snapshot(this);
        // When the extra is true, any saved origin is ignored and the origin comes from the
        // location snapshot.
        chosenOrigin = getIntent().getBooleanExtra("extra_current_location", false) ? null : repository.activeOrigin;
        origin = chosenOrigin != null ? chosenOrigin : location.location;
        // Falls back to a built-in place when the repository has no destination.
        destination = repository.activeDestination != null ? repository.activeDestination
                : new GeoPoint("south_station", "合肥南站", "包河区龙川路", "", "transport", 31.7990d, 117.2902d);

        originView = findViewById(R.id.searchNavOrigin);
        destinationView = findViewById(R.id.searchNavDestination);
        durationView = findViewById(R.id.searchNavDuration);
        routeSummaryLayout = findViewById(R.id.searchNavSummary);
        startButton = findViewById(R.id.searchNavStart);
        tabViews[0] = findViewById(R.id.searchNavTabRecommend);
        tabViews[1] = findViewById(R.id.searchNavTabLessWalk);
        tabViews[2] = findViewById(R.id.searchNavTabLessTransfer);
        tabViews[3] = findViewById(R.id.searchNavTabWalk);

        TransitMapView mapView = findViewById(R.id.searchNavMap);
        mapController = new ScreenEventRouter(9, mapView);
        mapController.onCreateMap(savedInstanceState);
        // The map's own status text is hidden on this screen.
        mapView.findViewById(R.id.mapStatus).setVisibility(View.GONE);

        findViewById(R.id.searchNavBack).setOnClickListener(new NavigationClickListener(this, 0));
        findViewById(R.id.searchNavSwap).setOnClickListener(new NavigationClickListener(this, 1));
        startButton.setOnClickListener(new NavigationClickListener(this, 2));
        // Tab listeners get kinds 3 to 6, so tabViews[0] gets kind 3 and tabViews[3] gets kind 6.
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setOnClickListener(new NavigationClickListener(this, i + 3));
        }

        showEndpoints();
        refreshTabs();
        // 没有手选起点且还没有定位时先定位，定位结果回来后再规划一次
        if (chosenOrigin == null && location.status == 1) {
            locationProvider.requestLocation(this, this);
        }
        // Plans at once with the origin resolved so far; a later location result triggers another
        // plan.
        requestRoute();
    }

    // region 界面
    public final void showEndpoints() {
        originView.setText(origin.name);
        destinationView.setText(destination.name);
        if (mapController != null) {
            // Before any plan arrives, and whenever a plan has no polyline, the map shows only the
            // two endpoints.
            mapController.showRoute(toCoordinate(origin), toCoordinate(destination));
        }
    }

    /**
     * 按当前标签重新规划；步行标签直接用步行方案
     */
    public final void requestRoute() {
        // Clearing the result and disabling Start keeps an old plan from being started while the
        // new one loads.
        routeResult = null;
        setStartEnabled(false);
        durationView.setText(R.string.navigation_plan_loading);
        routeSummaryLayout.removeAllViews();
        if (selectedTab == 4) {
            // The walking tab skips the planner and posts an empty result list; called on the UI
            // thread, runOnUiThread runs it at once.
            runOnUiThread(new RouteUpdateTask(this, Collections.EMPTY_LIST, false, "", 3));
            return;
        }
        // Tabs 1 to 3 become planner values 0 to 2; for example, the fewer-transfers tab (3)
        // passes 2. The activity is passed as the callback.
        routePlanner.planRoute(this, origin, destination, selectedTab - 1, this);
    }

    public final void selectTab(int tab) {
        // Tapping the tab that is already selected does not trigger a new plan.
        if (tab == selectedTab) {
            return;
        }
        selectedTab = tab;
        refreshTabs();
        requestRoute();
    }

    public final void refreshTabs() {
        for (int i = 0; i < tabViews.length; i++) {
            // The tab's number is its array index plus one.
            boolean selected = i + 1 == selectedTab;
            tabViews[i].setSelected(selected);
            tabViews[i].setTextColor(ContextCompat.getColor(this,
                    selected ? R.color.app_primary : R.color.app_text_secondary));
        }
    }

    public final void setStartEnabled(boolean enabled) {
        startButton.setEnabled(enabled);
        // A disabled button is shown at half opacity.
        startButton.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * 显示 routeResult：时长与距离、各段线路标签，并在地图上画出路线
     */
    public final void showResult() {
        RoutePlan plan = routeResult;
        // Start is enabled only here, once a plan is in hand.
        setStartEnabled(true);
        // The distance is added after two spaces only when it is not empty, for example "duration
        // 3 km".
        durationView.setText(getString(R.string.navigation_plan_duration_format, plan.duration)
                + (TextUtils.isEmpty(plan.distance) ? "" : "  " + plan.distance));
        routeSummaryLayout.removeAllViews();
        routeSummaryLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        List<RouteSegment> segments = plan.segments;
        for (int i = 0; i < segments.size(); i++) {
            RouteSegment segment = segments.get(i);
            // An arrow goes before every chip except the first, so three segments give five child
            // views.
            if (i > 0) {
                TextView arrow = new TextView(this);
                arrow.setText("›");
                arrow.setTextColor(ContextCompat.getColor(this, R.color.app_text_secondary));
                arrow.setPadding(dp(4), 0, dp(4), 0);
                routeSummaryLayout.addView(arrow);
            }
            TextView chip = new TextView(this);
            boolean walk = segment.type == 1;
            // A walking segment shows its distance and any other segment shows its line name.
            chip.setText(walk ? "步行 " + segment.distance : segment.lineName);
            chip.setSingleLine(true);
            chip.setGravity(Gravity.CENTER);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            chip.setPadding(dp(6), dp(2), dp(6), dp(2));
            // Type 3 gets the blue chip with inverse text; other non-walking types get the gray
            // chip.
            chip.setBackgroundResource(walk ? R.drawable.navigation_plan_walk_chip_bg
                    : segment.type == 3 ? R.drawable.navigation_plan_line_chip_blue_bg
                    : R.drawable.navigation_plan_line_chip_gray_bg);
            chip.setTextColor(ContextCompat.getColor(this,
                    segment.type == 3 ? R.color.app_text_inverse : R.color.app_text_primary));
            routeSummaryLayout.addView(chip);
        }
        if (mapController != null) {
            // A plan without a polyline falls back to showing the endpoints only.
            if (plan.polyline.isEmpty()) {
                mapController.showRoute(toCoordinate(origin), toCoordinate(destination));
            } else {
                mapController.showRoutes(plan.polyline);
            }
        }
    }

    public final int dp(int value) {
        // Converts dp to pixels; with a density of 2.0, dp(4) gives 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    public static Coordinate toCoordinate(GeoPoint place) {
        // Argument order is latitude, longitude, name, address.
        return new Coordinate(place.latitude, place.longitude, place.name, place.address);
    }
    // endregion

    // region 回调
    @Override
    public final void onResult(List routes, boolean fallback, String message) {
        // The update moves to the UI thread before any view is touched.
        runOnUiThread(new RouteUpdateTask(this, routes, fallback, message, 3));
    }

    @Override
    public final void onResult(SearchError error) {
        // Results that arrive late, results with a code other than 1, and any result while a
        // chosen origin exists are all ignored.
        if (isFinishing() || isDestroyed() || error.code != 1 || chosenOrigin != null) {
            return;
        }
        // The payload is cast to GeoPoint, then the endpoints are redrawn and the route is planned
        // again.
        origin = (GeoPoint) error.data;
        showEndpoints();
        requestRoute();
    }
    // endregion

    // region 生命周期
    @Override
    public final void onResume() {
        super.onResume();
        if (mapController != null) {
            // The map resumes after the activity has resumed.
            mapController.onResumeMap();
        }
    }

    @Override
    public final void onPause() {
        if (mapController != null) {
            // The map is paused before the activity pauses, the reverse of onResume.
            mapController.onPauseMap();
        }
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (mapController != null) {
            // The router's target is cast back to TransitMapView; its mapView is null when MapView
            // creation failed.
            MapView mapView = ((TransitMapView) mapController.target).mapView;
            if (mapView != null) {
                mapView.onSaveInstanceState(outState);
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onLowMemory() {
        if (mapController != null) {
            MapView mapView = ((TransitMapView) mapController.target).mapView;
            if (mapView != null) {
                mapView.onLowMemory();
            }
        }
        super.onLowMemory();
    }

    @Override
    public final void onDestroy() {
        if (mapController != null) {
            mapController.onDestroyMap();
            // Clearing the router makes later map drawing and lifecycle forwarding skip the map.
            mapController = null;
        }
        super.onDestroy();
    }
    // endregion
}
