/*
 * Shows route plan options between an origin and a destination. The origin comes from a location
 * snapshot taken in onCreate, and the destination from the repository's active destination or a
 * fixed fallback. After a loading message is shown, either a location request runs first or
 * loadPlans asks TransitRepository for plans straight away; both paths report through a
 * NavigationPlanCallback. cardViews and schemes back the drawn cards, and updateCardSelection
 * highlights the selected one.
 */
package com.fenrizo.project.ui.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.njxh.gjdt.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.GeoPoint;
import unnamed.NavigationPlanCallback;
import unnamed.NavigationPlanClickListener;
import unnamed.PermissionSet;
import unnamed.PlaceRepository;
import unnamed.RoutePlan;
import unnamed.TransitRepository;

public class NavigationPlanActivity extends BaseActivity {
    public final PlaceRepository placeStore = PlaceRepository.INSTANCE;
    public final TransitRepository routePlanner = TransitRepository.INSTANCE;
    public final PermissionSet locationProvider = new PermissionSet();
    /**
     * updateCardSelection treats the card at index i here as the view for the plan at index i in
     * schemes.
     */
    public final ArrayList cardViews = new ArrayList();
    public final ArrayList schemes = new ArrayList();
    public LinearLayout schemesList;
    public TextView originView;
    public TextView destinationView;
    public GeoPoint origin;
    public GeoPoint destination;
    public RoutePlan selectedScheme;

    public static Intent createIntent(Context context) {
        return new Intent(context, NavigationPlanActivity.class);
    }

    @Override
    public final boolean isEdgeToEdge() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlaceRepository placeState = placeStore;
        placeState.load(this);
        setContentView(R.layout.activity_navigation_plan);
        applyWindowInsets(findViewById(R.id.navigationPlanRoot), true, true, true, false);
        PermissionSet permissions = locationProvider;
        origin = PermissionSet.snapshot(this).location;
        GeoPoint activeDestination = placeState.activeDestination;
        // Fallback destination when none is stored
        destination = activeDestination == null ? new GeoPoint("guanggu", "光谷步行街", "珞喻路光谷广场", "目的地", "destination", 30.5066d, 114.3984d) : activeDestination;
        schemesList = findViewById(R.id.navigationPlanSchemes);
        originView = findViewById(R.id.navigationPlanOrigin);
        destinationView = findViewById(R.id.navigationPlanDestination);
        findViewById(R.id.navigationPlanBack).setOnClickListener(new NavigationPlanClickListener(this, 0));
        findViewById(R.id.navigationPlanSwap).setOnClickListener(new NavigationPlanClickListener(this, 1));
        updateEndpoints();
        schemesList.removeAllViews();
        cardViews.clear();
        addMessage(getString(R.string.navigation_plan_loading));
        // A snapshot status of 1 sends a location request before any plan is asked for; any other
        // status plans at once with the origin already read.
        if (PermissionSet.snapshot(this).status == 1) {
            permissions.requestLocation(this, new NavigationPlanCallback(this));
        } else {
            loadPlans();
        }
    }

    public final void addMessage(String message) {
        TextView text = new TextView(this);
        // 17 is Gravity.CENTER.
        text.setGravity(17);
        text.setText(message);
        text.setTextColor(ContextCompat.getColor(this, R.color.app_text_secondary));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP: 16dp becomes 48px at density 3.0, and the 80dp
        // top padding becomes 240px.
        float paddingHorizontal = TypedValue.applyDimension(1, 16f, getResources().getDisplayMetrics());
        float paddingTop = TypedValue.applyDimension(1, 80f, getResources().getDisplayMetrics());
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the 13 scales with the user's font size
        // setting.
        text.setTextSize(2, 13f);
        int padH = Math.round(paddingHorizontal);
        int padT = Math.round(paddingTop);
        text.setPadding(padH, padT, padH, 0);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        schemesList.addView(text, new LinearLayout.LayoutParams(-1, -2));
    }

    public final void loadPlans() {
        // Old cards are removed and cardViews cleared together, so updateCardSelection never
        // touches views that are no longer shown.
        schemesList.removeAllViews();
        cardViews.clear();
        addMessage(getString(R.string.navigation_plan_loading));
        routePlanner.planRoute(this, origin, destination, 1, new NavigationPlanCallback(this));
    }

    public final void updateEndpoints() {
        originView.setText(origin.name);
        destinationView.setText(destination.name);
    }

    public final void updateCardSelection() {
        for (int index = 0; index < cardViews.size(); index++) {
            View card = (View) cardViews.get(index);
            // indexOf gives -1 when selectedScheme is null or not in schemes, and then no card
            // matches. With three plans and the second selected, only index 1 gets the selected
            // background.
            int background = index == schemes.indexOf(selectedScheme) ? R.drawable.navigation_plan_card_selected_bg : R.drawable.navigation_plan_card_bg;
            card.setBackgroundResource(background);
        }
    }
}
