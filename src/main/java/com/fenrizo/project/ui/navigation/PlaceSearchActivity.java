/*
 * Lets the user pick a place, then stores the choice according to the mode extra from the
 * launching intent. In "common_place" mode it edits a saved common record, the home or company
 * slot, or the first common record, then finishes; "route_plan_origin" sets the active origin;
 * "route_plan_destination" sets the active destination and returns; any other mode sets the
 * destination and opens NavigationPlanActivity. refreshContent draws either a search prompt or
 * saved-place chips plus destination history, and tapped rows reach selectPlace, which writes to
 * PlaceRepository.
 */
package com.fenrizo.project.ui.navigation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.njxh.gjdt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.GeoPoint;
import unnamed.PlaceKind;
import unnamed.PlaceRecord;
import unnamed.PlaceRepository;
import unnamed.PlaceResultClickListener;
import unnamed.PlaceSearchClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;

public class PlaceSearchActivity extends BaseActivity {
    public final PlaceRepository placeStore = PlaceRepository.INSTANCE;
    /**
     * Null or any unknown value falls through to the default destination path in selectPlace.
     */
    public String mode;
    public PlaceKind slot;
    /**
     * When non-empty, this record id takes precedence over slot in selectPlace.
     */
    public String commonRecordId;
    public EditText searchInput;
    public View commonScroll;
    public LinearLayout commonPlacesContainer;
    public LinearLayout resultsContainer;

    @Override
    public final boolean isEdgeToEdge() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored places must be loaded before refreshContent reads saved places and history.
        placeStore.load(this);
        setContentView(R.layout.activity_place_search);
        applyWindowInsets(findViewById(R.id.placeSearchRoot), true, true, true, false);

        mode = getIntent().getStringExtra("extra_mode");
        String slotName = getIntent().getStringExtra("extra_slot");
        if (slotName != null) {
            // valueOf needs the exact PlaceKind constant name and throws IllegalArgumentException
            // for any other string.
            slot = PlaceKind.valueOf(slotName);
        }
        commonRecordId = getIntent().getStringExtra("extra_common_record_id");
        findViewById(R.id.placeSearchBack).setOnClickListener(new PlaceSearchClickListener(this, 1));

        searchInput = findViewById(R.id.placeSearchDestinationInput);
        commonScroll = findViewById(R.id.placeSearchCommonScroll);
        commonPlacesContainer = findViewById(R.id.placeSearchCommonPlaces);
        resultsContainer = findViewById(R.id.placeSearchContent);
        if ("common_place".equals(mode)) {
            searchInput.setHint(R.string.place_search_hint);
        }
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(1, this));
        searchInput.addTextChangedListener(new SearchTextWatcher(1, this));
        refreshContent();
    }

    public final void refreshContent() {
        int margin;
        // Common-place mode hides the chip row and shows only a prompt state, skipping history
        // entirely.
        if ("common_place".equals(mode)) {
            commonScroll.setVisibility(View.GONE);
            resultsContainer.removeAllViews();
            showStateView(R.drawable.ic_home_search, getString(R.string.place_search_input_title), getString(R.string.place_search_input_desc));
            return;
        }
        List commonPlaces = placeStore.getSavedPlaces();
        commonPlacesContainer.removeAllViews();
        // The chip row is hidden when there are no saved places and rebuilt from scratch
        // otherwise.
        if (commonPlaces.isEmpty()) {
            commonScroll.setVisibility(View.GONE);
        } else {
            commonScroll.setVisibility(View.VISIBLE);
            Iterator iterator = commonPlaces.iterator();
            while (iterator.hasNext()) {
                GeoPoint place = (GeoPoint) iterator.next();
                TextView chip = new TextView(this);
                // -2 is WRAP_CONTENT width with a fixed 28dp height; each chip keeps an 8dp end
                // margin from the next.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, getResources().getDimensionPixelSize(R.dimen.dp_28));
                margin = getResources().getDimensionPixelSize(R.dimen.dp_8);
                params.setMarginEnd(margin);
                chip.setLayoutParams(params);
                chip.setBackgroundResource(R.drawable.place_common_chip_bg);
                chip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_place_pin_black, 0, 0, 0);
                chip.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_4));
                chip.setEllipsize(TextUtils.TruncateAt.END);
                chip.setGravity(17);
                chip.setMaxLines(1);
                chip.setMinWidth(getResources().getDimensionPixelSize(R.dimen.dp_72));
                // Start padding reuses the 8dp size and end padding is 10dp.
                margin = getResources().getDimensionPixelSize(R.dimen.dp_8);
                int padding = getResources().getDimensionPixelSize(R.dimen.dp_10);
                chip.setPadding(margin, 0, padding, 0);
                chip.setText(place.name);
                chip.setTextColor(ContextCompat.getColor(this, R.color.app_text_primary));
                chip.setTextSize(12f);
                // Chips use listener code 1 while history rows use 0, so the listener can tell the
                // two sources apart.
                chip.setOnClickListener(new PlaceResultClickListener(this, place, 1));
                commonPlacesContainer.addView(chip);
            }
        }
        resultsContainer.removeAllViews();
        // History is read from a copy, so the rows reflect it as it stood at this moment.
        List histories = Collections.unmodifiableList(new ArrayList(placeStore.destinationHistories));
        boolean empty = histories.isEmpty();
        View header = LayoutInflater.from(this).inflate(R.layout.view_search_history_header, resultsContainer, false);
        View clear = header.findViewById(R.id.searchHistoryClear);
        // The clear action is hidden and left without a listener when history is empty.
        clear.setVisibility(empty ? 8 : 0);
        if (!empty) {
            clear.setOnClickListener(new PlaceSearchClickListener(this, 0));
        }
        resultsContainer.addView(header);
        // With no history, the header is followed by an empty-state view and nothing else.
        if (histories.isEmpty()) {
            View emptyState = LayoutInflater.from(this).inflate(R.layout.view_search_history_empty, resultsContainer, false);
            resultsContainer.addView(emptyState);
            return;
        }
        Iterator iterator = histories.iterator();
        while (iterator.hasNext()) {
            GeoPoint place = (GeoPoint) iterator.next();
            addResultItem(place);
        }
    }

    public final void addResultItem(GeoPoint place) {
        View item = LayoutInflater.from(this).inflate(R.layout.item_place_search_result, resultsContainer, false);
        ((TextView) item.findViewById(R.id.placeResultTitle)).setText(place.name);
        ((TextView) item.findViewById(R.id.placeResultAddress)).setText(place.address);
        View goButton = item.findViewById(R.id.placeResultGoButton);
        PlaceResultClickListener listener = new PlaceResultClickListener(this, place, 0);
        item.setOnClickListener(listener);
        goButton.setOnClickListener(listener);
        // When picking a route endpoint the go button is hidden, but tapping the row still selects
        // the place through the same listener.
        if ("route_plan_destination".equals(mode) || "route_plan_origin".equals(mode)) {
            goButton.setVisibility(View.GONE);
        }
        resultsContainer.addView(item);
    }

    public final void showStateView(int iconRes, String title, String desc) {
        View state = LayoutInflater.from(this).inflate(R.layout.view_search_state, resultsContainer, false);
        ((ImageView) state.findViewById(R.id.searchStateIcon)).setImageResource(iconRes);
        ((TextView) state.findViewById(R.id.searchStateTitle)).setText(title);
        ((TextView) state.findViewById(R.id.searchStateDesc)).setText(desc);
        resultsContainer.addView(state);
    }

    public final void selectPlace(GeoPoint place) {
        int i;
        String commonId;
        if ("common_place".equals(mode)) {
            // A record id means edit that record: the loop scans commonPlaces for a matching id
            // and replaces it, or appends a new record if none matches. For ids [a, b] and
            // commonId b, index 1 is replaced; for commonId c, a record is added at index 2. Both
            // branches refresh the head and save.
            if (!TextUtils.isEmpty(commonRecordId)) {
                commonId = commonRecordId;
                i = 0;
                while (true) {
                    ArrayList commonPlaces = placeStore.commonPlaces;
                    if (i >= commonPlaces.size()) {
                        commonPlaces.add(new PlaceRecord(commonId, place));
                        placeStore.refreshCommonHead();
                        placeStore.saveCommonPlaces();
                        break;
                    } else if (((PlaceRecord) commonPlaces.get(i)).id.equals(commonId)) {
                        commonPlaces.set(i, new PlaceRecord(commonId, place));
                        placeStore.refreshCommonHead();
                        placeStore.saveCommonPlaces();
                        break;
                    } else {
                        i++;
                    }
                }
            } else if (slot != null) {
                // Without a record id, HOME and COMPANY are stored in their own fields under
                // separate keys; any other kind overwrites the place of the first common record,
                // keeping its id, or adds one with a new id if the list is empty.
                ArrayList commonPlaces = placeStore.commonPlaces;
                if (slot == PlaceKind.HOME) {
                    placeStore.homePlace = place;
                    placeStore.savePlace("home_place", place);
                } else if (slot == PlaceKind.COMPANY) {
                    placeStore.companyPlace = place;
                    placeStore.savePlace("company_place", place);
                } else {
                    if (commonPlaces.isEmpty()) {
                        commonPlaces.add(new PlaceRecord(placeStore.newCommonId(), place));
                    } else {
                        PlaceRecord old = (PlaceRecord) commonPlaces.get(0);
                        commonPlaces.set(0, new PlaceRecord(old.id, place));
                    }
                    placeStore.refreshCommonHead();
                    placeStore.saveCommonPlaces();
                }
            }
            // The toast and finish run even when neither a record id nor a slot was given, in
            // which case nothing is stored.
            Toast.makeText(this, getString(R.string.place_search_selected_format, place.name), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if ("route_plan_origin".equals(mode)) {
            // An origin pick is persisted as the active origin and, like destinations, added to
            // the destination history.
            placeStore.activeOrigin = place;
            placeStore.savePlace("active_route_origin", place);
            placeStore.addDestinationHistory(place);
            finish();
            return;
        }
        placeStore.setActiveDestination(place);
        placeStore.addDestinationHistory(place);
        // The destination is already stored, so a route-plan caller only needs this screen to
        // close, while other modes open the plan screen.
        if ("route_plan_destination".equals(mode)) {
            finish();
            return;
        }
        startActivity(NavigationPlanActivity.createIntent(this));
        // Finishing after starting the plan screen removes the search from the back stack, so Back
        // from the plan does not return here.
        finish();
    }
}
