/*
 * Collects station results from parallel searches, locking on this object, and posts them once the
 * countdown in remaining reaches zero.
 */
package unnamed;

import com.fenrizo.project.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 并发站点检索的汇总：各路检索把站点交给 onResults，并各调用一次 onComplete；
 * 最后一路完成时按公交、地铁交替合并后交给 listener。
 */
public final class SearchResultCallback {
    public final NearbyStationSearch searcher;
    public final ListCallback listener;
    public final ArrayList<StationItem> stations = new ArrayList<>();
    /** 尚未完成的检索数：站点搜索页并发两路，附近站点三路 */
    public int remaining;

    public SearchResultCallback(NearbyStationSearch searcher, ListCallback listener) {
        this.searcher = searcher;
        this.listener = listener;
        // Two searches when the listener is a SearchResultListener, three otherwise. This count
        // must match the number of onComplete calls, or the results are never posted.
        this.remaining = listener instanceof SearchResultListener ? 2 : 3;
    }

    public final synchronized void onResults(List<StationItem> items) {
        stations.addAll(items);
    }

    public final synchronized void onComplete() {
        // Extra onComplete calls beyond the expected count push remaining below zero, and each one
        // posts the results again.
        if (--remaining > 0) {
            return;
        }
        searcher.postResult(NearbyStationSearch.interleaveByType(searcher, stations), "", listener);
    }
}
