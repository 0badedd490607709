/*
 * Shows the user's saved places as a list: first a fixed row for each entry of defaultPlaces, then
 * one row per record in the repository's commonPlaces. refreshPlaces throws away and rebuilds
 * every row from PlaceRepository and the edit state, so a change to editMode, selectedSlots or
 * selectedIds shows only once it runs again. It runs at the end of onCreate and on every resume.
 * Header buttons go to CommonPlacesClickListener with codes 0 to 4, while rows go to
 * ClickActionListener with code 0 for fixed slots and 1 for records.
 */
package com.fenrizo.project.ui.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.njxh.gjdt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;

import unnamed.BaseActivity;
import unnamed.ClickActionListener;
import unnamed.CommonPlacesClickListener;
import unnamed.GeoPoint;
import unnamed.PlaceKind;
import unnamed.PlaceRecord;
import unnamed.PlaceRepository;

public class CommonPlacesActivity extends BaseActivity {
    /**
     * Fixed rows are drawn in this order, HOME then COMPANY, before any saved record.
     */
    public static final PlaceKind[] defaultPlaces = {PlaceKind.HOME, PlaceKind.COMPANY};
    public final PlaceRepository placeStore = PlaceRepository.INSTANCE;
    /**
     * Fixed slots ticked in edit mode; each slot row's check icon reads membership here.
     */
    public final EnumSet selectedSlots = EnumSet.noneOf(PlaceKind.class);
    /**
     * Ids of ticked records, matched against PlaceRecord.id so a selection follows the record
     * rather than its position in the list.
     */
    public final HashSet selectedIds = new HashSet();
    public boolean editMode;
    public LinearLayout placesList;
    public TextView addButton;
    public View editActions;

    @Override
    public final boolean isEdgeToEdge() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored data is loaded before refreshPlaces reads slots and records from the shared
        // repository.
        placeStore.load(this);
        setContentView(R.layout.activity_common_places);
        applyWindowInsets(findViewById(R.id.commonPlacesRoot), true, true, true, false);
        placesList = findViewById(R.id.commonPlacesList);
        addButton = findViewById(R.id.commonPlacesAddButton);
        editActions = findViewById(R.id.commonPlacesEditActions);

        findViewById(R.id.commonPlacesBack).setOnClickListener(new CommonPlacesClickListener(this, 0));
        findViewById(R.id.commonPlacesEdit).setOnClickListener(new CommonPlacesClickListener(this, 1));
        addButton.setOnClickListener(new CommonPlacesClickListener(this, 2));
        findViewById(R.id.commonPlacesCancelButton).setOnClickListener(new CommonPlacesClickListener(this, 3));
        findViewById(R.id.commonPlacesDeleteButton).setOnClickListener(new CommonPlacesClickListener(this, 4));
        refreshPlaces();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-reading the store on resume lets places saved while another screen was on top show up
        // on return; the null check skips the rebuild if the views have not been looked up.
        if (placesList != null) {
            refreshPlaces();
        }
    }

    public final void refreshPlaces() {
        int iconRes;
        int textRes;
        // Clearing first keeps repeated calls from stacking duplicate rows.
        placesList.removeAllViews();
        // 8 is View.GONE and 0 is View.VISIBLE, so edit mode swaps the add button for the
        // edit-actions view.
        addButton.setVisibility(editMode ? 8 : 0);
        editActions.setVisibility(editMode ? 0 : 8);

        for (PlaceKind slot : defaultPlaces) {
            final PlaceKind fixedSlot = slot;
            GeoPoint place = placeStore.getPlaceOf(slot);
            View item = LayoutInflater.from(this).inflate(R.layout.item_common_place, placesList, false);
            View content = item.findViewById(R.id.commonPlaceContent);
            ImageView icon = item.findViewById(R.id.commonPlaceIcon);
            TextView title = item.findViewById(R.id.commonPlaceTitle);
            ImageView check = item.findViewById(R.id.commonPlaceSelect);

            if (fixedSlot == PlaceKind.HOME) {
                iconRes = R.drawable.navigation_common_home;
            } else if (fixedSlot == PlaceKind.COMPANY) {
                iconRes = R.drawable.navigation_common_company;
            } else {
                iconRes = R.drawable.common_place_general;
            }
            icon.setImageResource(iconRes);

            // An empty slot shows a kind-specific placeholder in the secondary colour; a set slot
            // shows the place name in the primary colour.
            if (place == null) {
                if (fixedSlot == PlaceKind.HOME) {
                    textRes = R.string.common_places_home_empty;
                } else if (fixedSlot == PlaceKind.COMPANY) {
                    textRes = R.string.common_places_company_empty;
                } else {
                    textRes = R.string.common_places_common_empty;
                }
                title.setText(textRes);
            } else {
                title.setText(place.name);
            }
            title.setTextColor(ContextCompat.getColor(this, place == null ? R.color.app_text_secondary : R.color.app_text_primary));
            check.setVisibility(editMode ? 0 : 8);
            check.setImageResource(selectedSlots.contains(fixedSlot) ? R.drawable.common_place_checked : R.drawable.common_place_unchecked);

            // One listener serves both the row body and its check icon, so tapping either triggers
            // the same action for this slot.
            ClickActionListener click = new ClickActionListener(0, this, fixedSlot);
            content.setOnClickListener(click);
            check.setOnClickListener(click);
            placesList.addView(item);
        }
        // Iterates a copy of commonPlaces, so the loop works on the records as they stood when the
        // rebuild began.
        for (Iterator iterator = Collections.unmodifiableList(new ArrayList<>(placeStore.commonPlaces)).iterator(); iterator.hasNext();) {
            final PlaceRecord fixedRecord = (PlaceRecord) iterator.next();
            GeoPoint place = fixedRecord.place;
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_common_place, placesList, false);
            View content = itemView.findViewById(R.id.commonPlaceContent);
            ImageView icon = itemView.findViewById(R.id.commonPlaceIcon);
            TextView title = itemView.findViewById(R.id.commonPlaceTitle);
            ImageView check = itemView.findViewById(R.id.commonPlaceSelect);

            icon.setImageResource(R.drawable.common_place_general);
            if (place == null) {
                title.setText(R.string.common_places_common_empty);
            } else {
                title.setText(place.name);
            }
            title.setTextColor(ContextCompat.getColor(this, place == null ? R.color.app_text_secondary : R.color.app_text_primary));
            check.setVisibility(editMode ? 0 : 8);
            // Tick state is looked up by record id; record rows always use the general icon and
            // the common placeholder.
            check.setImageResource(selectedIds.contains(fixedRecord.id) ? R.drawable.common_place_checked : R.drawable.common_place_unchecked);

            ClickActionListener itemClick = new ClickActionListener(1, this, fixedRecord);
            content.setOnClickListener(itemClick);
            check.setOnClickListener(itemClick);
            placesList.addView(itemView);
        }
    }
}
