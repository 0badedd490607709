/*
 * Destination search screen that shows saved places as a row of chips and recent destinations as a
 * list with a clear action. onCreateView binds the views, wires the editor action listener and
 * text watcher, and fills the content. onResume refills it only when the query box is blank.
 * onDestroyView drops the view references, so refreshContent then does nothing. addSearchResult
 * and addStateView append rows to the same content area. Each place row or chip gets a
 * PlanNavClickListener, with argument 1 for rows and 0 for chips.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.njxh.gjdt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PlaceSearchFragment extends InsetsFragment {
    /**
     * Shared repository instance that supplies both saved places and destination history.
     */
    public final PlaceRepository searchHistory;
    public final PermissionSet placeSearchHelper;
    /**
     * This field and the three below are set in onCreateView and nulled in onDestroyView, and a
     * null contentLayout marks that no view exists.
     */
    public EditText destinationInput;
    public View commonPlacesScroll;
    public LinearLayout commonPlacesLayout;
    public LinearLayout contentLayout;

    public PlaceSearchFragment() {
        this.searchHistory = PlaceRepository.INSTANCE;
        this.placeSearchHelper = new PermissionSet();
    }

    /**
     * Inflates one result row without attaching it during inflation, then appends it. The row
     * itself and its go button share one listener, so tapping either has the same effect.
     */
    public final void addSearchResult(GeoPoint place) {
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View itemView = inflater.inflate(R.layout.item_place_search_result, this.contentLayout, false);
        TextView title = itemView.findViewById(R.id.placeResultTitle);
        title.setText(place.name);
        TextView address = itemView.findViewById(R.id.placeResultAddress);
        address.setText(place.address);

        PlanNavClickListener clickListener = new PlanNavClickListener(this, place, 1);
        itemView.setOnClickListener(clickListener);

        View btn = itemView.findViewById(R.id.placeResultGoButton);
        btn.setOnClickListener(clickListener);
        this.contentLayout.addView(itemView);
    }

    /**
     * Appends a state row built from an image resource and two texts. Existing rows are kept, so a
     * caller wanting this row alone must clear contentLayout first.
     */
    public final void addStateView(int resId, String message, String message2) {
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View view = inflater.inflate(R.layout.view_search_state, this.contentLayout, false);
        ((ImageView) view.findViewById(R.id.searchStateIcon)).setImageResource(resId);
        ((TextView) view.findViewById(R.id.searchStateTitle)).setText(message);
        ((TextView) view.findViewById(R.id.searchStateDesc)).setText(message2);
        this.contentLayout.addView(view);
    }

    /**
     * Rebuilds both sections from the repository. It returns early when the view is destroyed,
     * since every view field would then be null.
     */
    public final void refreshContent() {
        if (this.contentLayout == null) {
            return;
        }

        List commonPlaces = this.searchHistory.getSavedPlaces();
        // Chips are cleared before being re-added so repeated refreshes do not duplicate them. The
        // whole scroll row is hidden when there are no saved places.
        this.commonPlacesLayout.removeAllViews();
        if (commonPlaces.isEmpty()) {
            this.commonPlacesScroll.setVisibility(View.GONE);
        } else {
            this.commonPlacesScroll.setVisibility(View.VISIBLE);
            Iterator iterator = commonPlaces.iterator();
            while (iterator.hasNext()) {
                final GeoPoint place = (GeoPoint) iterator.next();
                TextView textView = new TextView(requireContext());
                // -2 is WRAP_CONTENT for the width, while the height is fixed at the dp_28
                // dimension.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, getResources().getDimensionPixelSize(R.dimen.dp_28));
                layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.dp_8));
                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.place_common_chip_bg);
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_place_pin_black, 0, 0, 0);
                textView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_4));
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // 17 is Gravity.CENTER.
                textView.setGravity(17);
                textView.setMaxLines(1);
                textView.setMinWidth(getResources().getDimensionPixelSize(R.dimen.dp_72));
                textView.setPadding(
                        getResources().getDimensionPixelSize(R.dimen.dp_8),
                        0,
                        getResources().getDimensionPixelSize(R.dimen.dp_10),
                        0
                );
                textView.setText(place.name);
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_text_primary));
                textView.setTextSize(12.0f);
                textView.setOnClickListener(new PlanNavClickListener(this, place, 0));
                this.commonPlacesLayout.addView(textView);
            }
        }

        // The content area is rebuilt from scratch. The header comes first, followed by either the
        // empty placeholder or one row per history entry.
        this.contentLayout.removeAllViews();
        // Iterates over a copy, so changes to destinationHistories during the loop do not affect it.
        List recentPlaces = Collections.unmodifiableList(new ArrayList<>(this.searchHistory.destinationHistories));
        boolean isEmpty = recentPlaces.isEmpty();
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View headerView = inflater.inflate(R.layout.view_search_history_header, this.contentLayout, false);
        View clearView = headerView.findViewById(R.id.searchHistoryClear);
        // 8 and 0 are View.GONE and View.VISIBLE. The clear action is shown, and gets a listener,
        // only when there is history.
        clearView.setVisibility(isEmpty ? 8 : 0);
        if (!isEmpty) {
            clearView.setOnClickListener(new ClickDispatcher2(9, this));
        }
        this.contentLayout.addView(headerView);

        // With no history, the empty placeholder follows the header and no rows are added.
        if (recentPlaces.isEmpty()) {
            LayoutInflater inflater2 = LayoutInflater.from(requireContext());
            View emptyView = inflater2.inflate(R.layout.view_search_history_empty, this.contentLayout, false);
            this.contentLayout.addView(emptyView);
            return;
        }

        // Rows appear in the order of destinationHistories at the moment of copying.
        for (GeoPoint place2 : (List<GeoPoint>) recentPlaces) {
            addSearchResult(place2);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.activity_place_search, container, false);
        View placeSearchRoot = inflate.findViewById(R.id.placeSearchRoot);
        applyWindowInsets(placeSearchRoot, true, true, true, false);

        View mBackIcon = inflate.findViewById(R.id.placeSearchBack);
        mBackIcon.setVisibility(View.GONE);

        this.destinationInput = (EditText) inflate.findViewById(R.id.placeSearchDestinationInput);
        this.commonPlacesScroll = inflate.findViewById(R.id.placeSearchCommonScroll);
        this.commonPlacesLayout = (LinearLayout) inflate.findViewById(R.id.placeSearchCommonPlaces);
        this.contentLayout = (LinearLayout) inflate.findViewById(R.id.placeSearchContent);
        this.destinationInput.setOnEditorActionListener(new SearchEditorActionListener(0, this));
        this.destinationInput.addTextChangedListener(new SearchTextWatcher(0, this));

        // The initial fill happens before the view is returned, so saved places and history are in
        // place when the screen first appears.
        refreshContent();
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        // Clearing these turns refreshContent and onResume into no-ops while the fragment has no
        // view, and stops the fragment holding the old views.
        this.destinationInput = null;
        this.commonPlacesLayout = null;
        this.commonPlacesScroll = null;
        this.contentLayout = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        EditText editText = this.destinationInput;
        if (editText == null) {
            return;
        }
        // Refresh happens only for a blank query. For example, "  " trims to empty and refreshes,
        // while "park" leaves the current content as it is.
        CharSequence charSequenceTrim = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(charSequenceTrim)) {
            return;
        }
        refreshContent();
    }
}
