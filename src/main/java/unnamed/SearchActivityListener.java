/*
 * Handles two confirmations from the search page: opening a station detail behind an interstitial
 * gate, and clearing the saved search history.
 */
package unnamed;

import com.fenrizo.project.ui.search.SearchActivity;

/** 搜索页互动回调 */
public final class SearchActivityListener implements SearchCallback, ConfirmCallback {

    public final SearchActivity activity;

    public SearchActivityListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm(StationItem item) {
        int searchNone = SearchActivity.SEARCH_NONE;
        SearchActivity searchActivity = this.activity;
        // The task is handed to AdFacade.showInterstitialGate rather than run here.
        TrackingTask openTask = new TrackingTask(17, searchActivity, item);
        AdFacade.showInterstitialGate(searchActivity, "ad_half_station_detail_open", openTask);
    }

    @Override
    public void onConfirm() {
        SearchActivity searchActivity = this.activity;
        // apply() updates the in-memory preferences at once and writes to disk later, so the
        // removal is visible to reads made before renderHistory runs.
        searchActivity.historyStore.historyPrefs.edit().remove("histories").apply();
        searchActivity.historyEditing = false;
        searchActivity.renderHistory();
    }
}
