/*
 * Handles the outcomes of one search query for a SearchActivity: a station list, an error, and a
 * confirmation that removes the query from history. A list result rebuilds the activity's content
 * container from scratch. An error result is passed to the UI thread via runOnUiThread. A
 * confirmation rewrites the stored history and re-renders it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.njxh.gjdt.R;
import com.fenrizo.project.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchResultListener implements SearchCallback, SearchErrorCallback, ListCallback {
    public final SearchActivity activity;
    public final String query;

    public SearchResultListener(SearchActivity acticity, String query) {
        this.activity = acticity;
        this.query = query;
    }

    @Override
    public void onListResult(List list, String string) {
        SearchActivity searchModel = this.activity;
        // Results that arrive after the activity is finishing or destroyed are dropped, so no
        // views are touched.
        if (searchModel.isFinishing() || searchModel.isDestroyed()) {
            return;
        }
        boolean isEmpty = list.isEmpty();
        String queryText = this.query;
        if (isEmpty) {
            SearchActivity searchActivity = this.activity;
            searchActivity.setDeleteActionsVisible(false);
            searchActivity.mapPreview.setVisibility(View.GONE);
            searchActivity.contentContainer.removeAllViews();
            // A blank message is replaced by the formatted empty description with the query; any
            // other message is shown as given.
            searchActivity.addStateView(R.drawable.ic_search_empty_illustration, searchActivity.getString(R.string.search_empty_title), string.trim().isEmpty() ? searchActivity.getString(R.string.search_empty_desc_format, queryText) : string, true);
        } else {
            this.activity.setDeleteActionsVisible(false)
    ;
            this.activity.mapPreview.setVisibility(View.GONE);
            this.activity.contentContainer.removeAllViews();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                StationItem nearbyGasStation = (StationItem) it.next();
                // Each StationItem gets its own row, inflated against the container for its layout
                // params but attached only by addView.
                View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_nearby_station, this.activity.contentContainer, false);
                SdkConfig.bindNearbyStation(inflate, nearbyGasStation, 2, 1, new SearchActivityListener(this.activity), null);
                this.activity.contentContainer.addView(inflate);
            }
        }
    }

    @Override
    public void onResult(SearchError searchError) {
        this.activity.runOnUiThread(new TaskRunnable2(10, this.activity, searchError, this.query));
    }

    @Override
    public void onConfirm() {
        SearchActivity searchModel = this.activity;
        NearbyStationSearch searchStore = searchModel.historyStore;
        ArrayList histories = searchStore.loadHistories();
        // ArrayList.remove(Object) drops only the first matching entry; the list is saved back
        // before the history view is redrawn.
        histories.remove(this.query);
        searchStore.saveHistories(histories);
        searchModel.renderHistory();
    }
}
