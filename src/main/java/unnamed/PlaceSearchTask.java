/*
 * Runs one place search for the destination fragment in two steps. As a location callback, it
 * receives the fix and starts searchHistory.search with the query, the current city and this
 * object as the result callback. As that result callback, it fills the fragment's content layout
 * with result rows or an empty state.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.njxh.gjdt.R;

import java.util.List;

/**
 * 目的地页（导航标签）的一次地点检索：拿到定位结果后以当前位置为中心检索，结果画成地点行
 */
public final class PlaceSearchTask implements SearchErrorCallback, ResultCallback2 {
    public final PlaceSearchFragment fragment;
    public final String query;

    public PlaceSearchTask(PlaceSearchFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public final void onResult(SearchError error) {
        // A detached fragment cannot supply requireContext, so the search is not started.
        if (!fragment.isAdded()) {
            return;
        }
        // 定位失败时不带中心点检索
        GeoPoint center = error.code == 1 ? (GeoPoint) error.data : null;
        // The city comes from PermissionSet's static state, which a successful fix has just
        // updated.
        fragment.searchHistory.search(fragment.requireContext(), query, center, PermissionSet.getCityName(), this);
    }

    @Override
    public final void onResult(List results, boolean isOffline, String message) {
        PlaceSearchFragment frag = fragment;
        // A null content layout or a changed input means the view is gone or the query is stale,
        // so the results are dropped.
        if (!frag.isAdded() || frag.contentLayout == null
                || !query.equals(frag.destinationInput.getText().toString().trim())) {
            return;
        }
        frag.commonPlacesScroll.setVisibility(View.GONE);
        frag.contentLayout.removeAllViews();
        if (results.isEmpty()) {
            // A non-empty message takes the place of the default empty description.
            frag.addStateView(R.drawable.ic_search_empty_illustration, frag.getString(R.string.search_empty_title),
                    TextUtils.isEmpty(message) ? frag.getString(R.string.search_empty_desc_format, query) : message);
            return;
        }
        for (Object place : results) {
            frag.addSearchResult((GeoPoint) place);
        }
        if (isOffline && !TextUtils.isEmpty(message)) {
            Toast.makeText(frag.requireContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
