/*
 * Shows one station's detail page, with its name, tag, map marker and up to four line rows, built
 * from intent extras that createIntent packs. onCreate unpacks the extras with defaults for
 * missing values, builds stationInfo, creates the map through ScreenEventRouter and hides four map
 * overlays. bindStationInfo then fills the views. The lifecycle overrides pass resume, pause,
 * destroy, state saving and low memory to the map while mapHelper is non-null; onDestroy sets it
 * to null, so later callbacks skip the map.
 */
package com.fenrizo.project.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.njxh.gjdt.R;
import com.fenrizo.project.core.map.TransitMapView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ClickActionListener;
import unnamed.Coordinate;
import unnamed.DestinationClickListener;
import unnamed.GeoMath;
import unnamed.ScreenEventRouter;
import unnamed.StationItem;

/**
 * 站点/地点详情页：展示站点信息、线路与地图位置。
 */
public class SearchDestinationActivity extends BaseActivity {

    public static final int SEARCH_NONE = 0;

    public ScreenEventRouter mapHelper;
    public StationItem stationInfo;
    public LinearLayout routesContainer;

    /**
     * Keys here must match those read in onCreate; the type is stored as the string from
     * GeoMath.typeName, and lines are copied into a new ArrayList because putStringArrayListExtra
     * takes an ArrayList.
     */
    public static Intent createIntent(Context context, StationItem stationItem) {
        Intent intent = new Intent(context, SearchDestinationActivity.class);
        intent.putExtra("extra_type", GeoMath.typeName(stationItem.type));
        intent.putExtra("extra_name", stationItem.name);
        intent.putExtra("extra_tag", stationItem.tag);
        intent.putExtra("extra_summary", stationItem.summary);
        intent.putExtra("extra_distance", stationItem.distance);
        intent.putStringArrayListExtra("extra_lines", new ArrayList<>(stationItem.lines));
        intent.putExtra("extra_latitude", stationItem.latitude);
        intent.putExtra("extra_longitude", stationItem.longitude);
        return intent;
    }

    @Override
    public final boolean isEdgeToEdge() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_destination);
        applyWindowInsets(findViewById(R.id.searchDestinationRoot), true, true, true, false);

        Intent intent = getIntent();
        // 1 为地铁站，2 为公交站
        int type = 2;
        // Only the exact string "SUBWAY_STATION" gives type 1; any other value, including a
        // missing extra, keeps 2.
        if ("SUBWAY_STATION".equals(intent.getStringExtra("extra_type"))) {
            type = 1;
        }
        // Missing or empty text extras get string-resource defaults, and the tag default depends
        // on the type, so the type must be resolved first.
        String tag = intent.getStringExtra("extra_tag");
        if (TextUtils.isEmpty(tag)) {
            tag = type == 1
                    ? getString(R.string.nearby_station_subway_tag)
                    : getString(R.string.nearby_station_bus_tag);
        }
        List<String> lines = intent.getStringArrayListExtra("extra_lines");
        String name = intent.getStringExtra("extra_name");
        name = TextUtils.isEmpty(name) ? getString(R.string.search_station_detail_title) : name;
        String summary = intent.getStringExtra("extra_summary");
        summary = TextUtils.isEmpty(summary)
                ? getString(R.string.search_destination_routes_title)
                : summary;
        String distance = intent.getStringExtra("extra_distance");
        distance = TextUtils.isEmpty(distance)
                ? getString(R.string.navigation_current_location_distance)
                : distance;
        // A missing line list becomes an empty list, so stationInfo is never built with null
        // lines.
        lines = lines == null ? Collections.<String>emptyList() : lines;
        // Missing coordinates fall back to fixed default values, the same ones bindStationInfo
        // uses for NaN.
        double latitude = intent.getDoubleExtra("extra_latitude", 31.820600d);
        double longitude = intent.getDoubleExtra("extra_longitude", 117.227200d);
        stationInfo = new StationItem(type, name, tag, summary, distance, lines, latitude, longitude);

        TransitMapView mapView = findViewById(R.id.searchDestinationMap);
        // onCreateMap receives the saved bundle, the same one into which onSaveInstanceState
        // writes the map state.
        mapHelper = new ScreenEventRouter(9, mapView);
        mapHelper.onCreateMap(savedInstanceState);
        mapView.findViewById(R.id.mapStatus).setVisibility(View.GONE);
        mapView.findViewById(R.id.mapRouteSummary).setVisibility(View.GONE);
        mapView.findViewById(R.id.mapOriginMarker).setVisibility(View.GONE);
        mapView.findViewById(R.id.mapDestinationMarker).setVisibility(View.GONE);
        routesContainer = findViewById(R.id.searchDestinationRoutes);

        View back = findViewById(R.id.searchDestinationBack);
        // DestinationClickListener mode 0 handles the back view and mode 1 the navigate view.
        back.setOnClickListener(new DestinationClickListener(this, 0));

        View navigate = findViewById(R.id.searchDestinationNavigate);
        navigate.setOnClickListener(new DestinationClickListener(this, 1));

        bindStationInfo(stationInfo);
    }

    /**
     * Sets the map label from search_destination_marker_format with the name and resolved tag,
     * then the title and tag views, then the map point and the line rows.
     */
    private void bindStationInfo(StationItem info) {
        String tag = tagFor(info);
        TextView mapLabel = findViewById(R.id.searchDestinationMapLabel);
        mapLabel.setText(getString(R.string.search_destination_marker_format,
                info.name,
                tag));

        TextView title = findViewById(R.id.searchDestinationTitle);
        title.setText(info.name);

        TextView tagView = findViewById(R.id.searchDestinationTag);
        tagView.setText(tag);

        if (mapHelper != null) {
            // NaN coordinates are replaced by defaults; the camera moves to zoom 16 only when the
            // map object exists and endPoint reports a location.
            double lat = Double.isNaN(info.latitude) ? 31.8206 : info.latitude;
            double lng = Double.isNaN(info.longitude) ? 117.2272 : info.longitude;
            Coordinate endPoint = new Coordinate(
                    lat,
                    lng,
                    info.name,
                    tag
            );
            mapHelper.showPoint(endPoint);
            TransitMapView transitMapView = (TransitMapView) mapHelper.target;
            if (transitMapView.map != null && endPoint.hasLocation()) {
                transitMapView.map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(TransitMapView.toLatLng(endPoint), 16.0F));
            }
        }

        routesContainer.removeAllViews();
        // An empty line list shows a single fallback row; at most four rows are built, so 6 lines
        // give rows for the first 4 only.
        List<String> lines = stationInfo.lines.isEmpty()
                ? Collections.singletonList(getString(R.string.nearby_station_line_fallback))
                : stationInfo.lines;
        int maxRoutes = Math.min(4, lines.size());
        for (int i = 0; i < maxRoutes; i++) {
            String line = lines.get(i);
            boolean subway = stationInfo.type == 1;
            View row = LayoutInflater.from(this)
                    .inflate(R.layout.item_search_station_route, routesContainer, false);
            TextView lineView = row.findViewById(R.id.searchStationRouteLine);
            lineView.setText(line);
            // Subway lines are drawn as chips, blue for the first row and orange after it, with
            // inverse 12sp text; bus lines are plain 16sp primary text with no background or
            // padding; both are bold.
            if (subway) {
                lineView.setBackgroundResource(i == 0
                        ? R.drawable.nearby_station_line_chip_blue_bg
                        : R.drawable.nearby_station_line_chip_orange_bg);
                lineView.setTextColor(ContextCompat.getColor(this, R.color.app_text_inverse));
                lineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            } else {
                lineView.setBackground(null);
                lineView.setPadding(0, 0, 0, 0);
                lineView.setTextColor(ContextCompat.getColor(this, R.color.app_text_primary));
                lineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            }
            lineView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            TextView subtitleView = row.findViewById(R.id.searchStationRouteSubtitle);
            // The subtitle alternates by index, so rows 0 and 2 show the origin direction and rows
            // 1 and 3 the terminal direction.
            subtitleView.setText(i % 2 == 0
                    ? R.string.search_destination_origin_direction
                    : R.string.search_destination_terminal_direction);
            row.setClickable(true);
            row.setFocusable(true);
            // ClickActionListener gets the code 6, this activity and the line text of this row.
            row.setOnClickListener(new ClickActionListener(6, this, line));
            routesContainer.addView(row);
        }
    }

    /**
     * Prefers the item's own tag; otherwise picks the subway or bus default by type, the same rule
     * onCreate applies.
     */
    public final String tagFor(StationItem info) {
        if (!TextUtils.isEmpty(info.tag)) {
            return info.tag;
        }
        return info.type == 1
                ? getString(R.string.nearby_station_subway_tag)
                : getString(R.string.nearby_station_bus_tag);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mapHelper != null) {
            mapHelper.onResumeMap();
        }
    }

    @Override
    public final void onPause() {
        // The map is paused before super.onPause, the reverse of onResume, where super runs first.
        if (mapHelper != null) {
            mapHelper.onPauseMap();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The map is destroyed before super.onDestroy and the helper set to null, so any later
        // onSaveInstanceState or onLowMemory call skips the map.
        if (mapHelper != null) {
            mapHelper.onDestroyMap();
            mapHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The cast needs mapHelper.target to be the TransitMapView passed in onCreate, as
        // bindStationInfo also assumes; the map state is written into outState before super runs.
        if (mapHelper != null) {
            MapView mapView = ((TransitMapView) mapHelper.target).mapView;
            if (mapView != null) {
                mapView.onSaveInstanceState(outState);
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onLowMemory() {
        // Passes the low-memory event to the inner MapView when both the helper and that view
        // exist.
        if (mapHelper != null) {
            MapView mapView = ((TransitMapView) mapHelper.target).mapView;
            if (mapView != null) {
                mapView.onLowMemory();
            }
        }
        super.onLowMemory();
    }
}
