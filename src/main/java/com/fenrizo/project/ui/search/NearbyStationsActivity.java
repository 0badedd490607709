/*
 * Shows a loading state for nearby stations as soon as the page is created, then starts a location
 * request through the PermissionSet in stationRepository, with a LineClickListener bound to this
 * activity as the callback. onCreate binds the scroll, list and state views before calling
 * renderLoading, because renderLoading reads all of them.
 */
package com.fenrizo.project.ui.search;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.njxh.gjdt.R;

import unnamed.BaseActivity;
import unnamed.ClickDispatcher2;
import unnamed.LineClickListener;
import unnamed.NearbyStationSearch;
import unnamed.PermissionSet;

public class NearbyStationsActivity extends BaseActivity {

    public static final int SEARCH_NONE = 0;

    public NearbyStationSearch stationStore;
    public final PermissionSet stationRepository = new PermissionSet();
    public LinearLayout stationList;
    public ScrollView stationScroll;
    public View stateView;
    public TextView stateText;

    @Override
    public final boolean isEdgeToEdge() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stationStore = new NearbyStationSearch(this);
        setContentView(R.layout.activity_nearby_stations);
        applyWindowInsets(findViewById(R.id.nearbyStationsRoot), true, true, true, false);

        stationScroll = findViewById(R.id.nearbyStationsScroll);
        stationList = findViewById(R.id.nearbyStationsList);
        stateView = findViewById(R.id.nearbyStationsState);
        stateText = findViewById(R.id.nearbyStationsStateText);

        View backButton = findViewById(R.id.nearbyStationsBack);
        // ClickDispatcher2 receives the code 12 and this activity and handles taps on the back
        // view.
        backButton.setOnClickListener(new ClickDispatcher2(12, this));

        // The loading state is drawn before the location request starts, so it is already on
        // screen while the request runs.
        renderLoading();
        stationRepository.requestLocation(this, new LineClickListener(this));
    }

    /**
     * Clears any station rows and hides the scroll view, leaving only the state view with the
     * loading message visible.
     */
    private void renderLoading() {
        stationList.removeAllViews();
        stationScroll.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);
        stateText.setText(R.string.nearby_station_loading);
    }

}
