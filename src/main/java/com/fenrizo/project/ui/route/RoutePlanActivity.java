/*
 * Lets the user see and change a trip's origin and destination, with a subway diagram and a bus
 * map centred on the origin. onCreate takes the origin from the PermissionSet location snapshot
 * and the destination from the shared PlaceRepository. It wires click listeners by index, fills
 * the labels, loads the subway map and starts a nearby-bus-line search through TransitRepository.
 * onResume reads the repository's active origin and destination again, and when either differs by
 * isSamePlace it refreshes the labels and searches again. Lifecycle callbacks are forwarded to the
 * bus map controller, and resume and pause also go to the subway WebView.
 */
package com.fenrizo.project.ui.route;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.njxh.gjdt.R;
import com.fenrizo.project.core.map.AmapSubwayView;
import com.fenrizo.project.core.map.TransitMapView;

import unnamed.BaseActivity;
import unnamed.Coordinate;
import unnamed.GeoPoint;
import unnamed.PermissionSet;
import unnamed.PlaceRepository;
import unnamed.RoutePlanClickListener;
import unnamed.RoutePlanSearchCallback;
import unnamed.ScreenEventRouter;
import unnamed.TransitRepository;

public class RoutePlanActivity extends BaseActivity {
    public static final int MODE_BUS = 0;

    /**
     * Shared singleton whose activeOrigin and activeDestination are read here and compared again
     * in every onResume.
     */
    public final PlaceRepository planStore = PlaceRepository.INSTANCE;
    public final TransitRepository routeService = TransitRepository.INSTANCE;
    public final PermissionSet placeRepo = new PermissionSet();

    public GeoPoint origin;
    public GeoPoint destination;
    /**
     * Set to true in onResume when a stored origin replaces the current one, and reset in
     * onCreate.
     */
    public boolean originChanged;
    public TextView originView;
    public TextView destinationView;
    public TextView busMapStateView;
    public AmapSubwayView subwayMap;
    public ScreenEventRouter busMapController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the repository before activeDestination is read below, so the destination comes
        // from loaded state.
        planStore.load(this);
        setContentView(R.layout.activity_route_plan);
        applyWindowInsets(findViewById(R.id.routePlanRoot), true, true, true, false);
        originChanged = false;
        // The first origin comes from the location snapshot, not from planStore.activeOrigin;
        // onResume swaps in the repository origin when it names a different place.
        origin = PermissionSet.snapshot(this).location;
        destination = planStore.activeDestination;

        originView = findViewById(R.id.routePlanOrigin);
        destinationView = findViewById(R.id.routePlanDestination);
        subwayMap = findViewById(R.id.routePlanSubwayMap);
        busMapStateView = findViewById(R.id.routePlanBusMapState);
        TransitMapView busMapView = findViewById(R.id.routePlanBusMap);
        busMapController = new ScreenEventRouter(9, busMapView);
        // The saved state is passed on so the bus map view can restore itself before any point is
        // shown on it.
        busMapController.onCreateMap(savedInstanceState);
        // These overlay views of the reused TransitMapView layout are hidden on this screen.
        busMapView.findViewById(R.id.mapStatus).setVisibility(View.GONE);
        busMapView.findViewById(R.id.mapRouteSummary).setVisibility(View.GONE);
        busMapView.findViewById(R.id.mapOriginMarker).setVisibility(View.GONE);
        busMapView.findViewById(R.id.mapDestinationMarker).setVisibility(View.GONE);

        // One listener instance is shared by the card, its frame and the map view, so a tap on any
        // of the three runs the same action.
        RoutePlanClickListener openTransitDiagram = new RoutePlanClickListener(this, 0);
        findViewById(R.id.routePlanBack).setOnClickListener(new RoutePlanClickListener(this, 1));
        originView.setOnClickListener(new RoutePlanClickListener(this, 2));
        destinationView.setOnClickListener(new RoutePlanClickListener(this, 3));
        findViewById(R.id.routePlanStart).setOnClickListener(new RoutePlanClickListener(this, 4));
        findViewById(R.id.routePlanSwap).setOnClickListener(new RoutePlanClickListener(this, 5));
        findViewById(R.id.routePlanSubwayExpand).setOnClickListener(new RoutePlanClickListener(this, 6));
        findViewById(R.id.routePlanBusExpand).setOnClickListener(new RoutePlanClickListener(this, 7));
        findViewById(R.id.routePlanBusCard).setOnClickListener(openTransitDiagram);
        findViewById(R.id.routePlanBusMapFrame).setOnClickListener(openTransitDiagram);
        busMapView.setOnClickListener(openTransitDiagram);

        updateEndpointLabels();
        showSubwayMap();
        // The loading text is shown before any search starts, and requestRoute shows it again on
        // each search.
        busMapStateView.setVisibility(View.VISIBLE);
        busMapStateView.setText(R.string.route_bus_map_loading);
        if (busMapController != null && origin != null) {
            busMapController.showPoint(new Coordinate(origin.latitude, origin.longitude, origin.name, origin.address));
        }
        if (originChanged) {
            updateEndpointLabels();
            showSubwayMap();
            requestRoute();
            return;
        }
        // When the snapshot status is 1, a location request with its own RoutePlanSearchCallback
        // is issued alongside the route search. Otherwise the labels are refreshed and the search
        // uses the current origin.
        if (PermissionSet.snapshot(this).status == 1) {
            placeRepo.requestLocation(this, new RoutePlanSearchCallback(this));
            showSubwayMap();
            requestRoute();
            return;
        }
        updateEndpointLabels();
        showSubwayMap();
        requestRoute();
    }

    @Override
    public final boolean usesBackNavigation() {
        return true;
    }

    /**
     * A null origin or an empty name shows the hint. A null destination shows the hint in the
     * secondary colour, but a destination with an empty name shows the hint in the primary colour.
     */
    public final void updateEndpointLabels() {
        originView.setText(origin == null || TextUtils.isEmpty(origin.name)
                ? getString(R.string.route_plan_origin_hint)
                : origin.name);
        if (destination == null) {
            destinationView.setText(R.string.route_plan_destination_hint);
            destinationView.setTextColor(getColor(R.color.app_text_secondary));
            return;
        }
        destinationView.setText(TextUtils.isEmpty(destination.name)
                ? getString(R.string.route_plan_destination_hint)
                : destination.name);
        destinationView.setTextColor(getColor(R.color.app_text_primary));
    }

    /**
     * The search is keyed only by origin and city code; the destination plays no part in it. A
     * null origin skips the map marker but is still passed to the search.
     */
    public final void requestRoute() {
        busMapStateView.setVisibility(View.VISIBLE);
        busMapStateView.setText(R.string.route_bus_map_loading);
        if (busMapController != null && origin != null) {
            busMapController.showPoint(new Coordinate(origin.latitude, origin.longitude, origin.name, origin.address));
        }
        routeService.searchNearbyBusLines(this, origin, PermissionSet.getCityCode(), new RoutePlanSearchCallback(this));
    }

    public final void showSubwayMap() {
        // When PermissionSet.cityName is empty, a fixed default city name is used. This screen
        // loads the map with 0.42f, where the full-screen diagram uses 0.58f.
        subwayMap.loadSubwayMap(PermissionSet.getSubwayCityCode(),
                TextUtils.isEmpty(PermissionSet.cityName) ? "合肥" : PermissionSet.cityName,
                0.42f);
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
        // Both endpoints are checked before any refresh, so a change to both still gives one label
        // update and one search.
        boolean changed = false;
        GeoPoint savedOrigin = planStore.activeOrigin;
        if (savedOrigin != null && !isSamePlace(savedOrigin, origin)) {
            origin = savedOrigin;
            changed = true;
            originChanged = true;
        }
        GeoPoint savedDestination = planStore.activeDestination;
        if (savedDestination != null && !isSamePlace(savedDestination, destination)) {
            destination = savedDestination;
            changed = true;
        }
        if (changed) {
            updateEndpointLabels();
            requestRoute();
        }
    }

    /**
     * Checks identity first, then nulls, then a matching non-empty id, and finally name plus
     * address. Ids "a" and "b" with equal name and address still count as the same place, because
     * an id mismatch falls through. An empty first.id skips the id check.
     */
    public static boolean isSamePlace(GeoPoint first, GeoPoint second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        if (!TextUtils.isEmpty(first.id) && first.id.equals(second.id)) {
            return true;
        }
        return TextUtils.equals(first.name, second.name)
                && TextUtils.equals(first.address, second.address);
    }

    @Override
    public final void onPause() {
        // The child views are paused before super.onPause, in the reverse order of onResume.
        if (subwayMap != null) {
            WebView webView = subwayMap.webView;
            if (webView != null) {
                webView.onPause();
            }
        }
        if (busMapController != null) {
            busMapController.onPauseMap();
        }
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (busMapController != null) {
            // The cast assumes the controller's target is the TransitMapView it was built with in
            // onCreate.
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
        // The fields are nulled after release so the null checks in later callbacks skip them.
        if (busMapController != null) {
            busMapController.onDestroyMap();
            busMapController = null;
        }
        if (subwayMap != null) {
            subwayMap.release();
            subwayMap = null;
        }
        super.onDestroy();
    }
}
