/*
 * Turns a POI search around a start point into a search for nearby transit lines. onPoiSearched
 * filters the POIs into stop candidates through TransitRepository.collectNearbyStops. searchLines
 * then starts one bus-station search per candidate, and every search reports into a single
 * NearbyBusTask holding the callback, a shared result list and a pending count. An empty candidate
 * list short-circuits by posting an empty list to the repository's main handler.
 */
package unnamed;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 起点 1 公里内公交站的 POI 检索回调：逐站检索经过线路，汇总为附近公交线路交给回调
 */
public final class NearbyPoiListener implements PoiSearchV2.OnPoiSearchListener {
    public final TransitRepository repository;
    public final LatLonPoint from;
    public final BaseActivity activity;
    public final GeoPoint origin;
    public final String city;
    public final ListCallback callback;

    public NearbyPoiListener(TransitRepository repository, LatLonPoint from, BaseActivity activity, GeoPoint origin,
                             String city, ListCallback callback) {
        this.repository = repository;
        this.from = from;
        this.activity = activity;
        this.origin = origin;
        this.city = city;
        this.callback = callback;
    }

    @Override
    public final void onPoiSearched(PoiResultV2 result, int code) {
        // Only code 1000 with a non-null POI list is used; any other outcome counts as no POIs and
        // ends in the empty-list path.
        ArrayList<PoiItemV2> pois = code == 1000 && result != null && result.getPois() != null
                ? result.getPois() : new ArrayList<>();
        // The value 1000 is passed both to collectNearbyStops and as the collector's radius.
        searchLines(repository, activity, from, TransitRepository.collectNearbyStops(repository, from, pois, 1000),
                city, 1000, callback);
    }

    /**
     * 为每个候选站检索线路；没有候选站时直接交回空列表
     */
    public static void searchLines(TransitRepository repository, BaseActivity activity, LatLonPoint from,
                                   List<StopCandidate> stops, String city, int radius, ListCallback callback) {
        if (stops.isEmpty()) {
            // Even the empty result goes through mainHandler, so the callback is posted rather
            // than run inside this call.
            repository.mainHandler.post(new TaskRunnable2(11, callback, Collections.EMPTY_LIST, ""));
            return;
        }
        // The collector is fully set up before the first search starts, with pendingCount equal to
        // the number of stops it will hear from.
        NearbyBusTask collector = new NearbyBusTask();
        collector.searcher = repository;
        collector.callback = callback;
        collector.results = new ArrayList<StopCandidate>();
        collector.pendingCount = stops.size();
        collector.radius = radius;
        for (StopCandidate stop : stops) {
            try {
                repository.searchBusStationsAround(activity, from, stop, city, collector);
            } catch (AMapException | RuntimeException e) {
                // A search that fails to start is reported to the collector as finished, so that
                // stop still counts toward pendingCount.
                collector.onSearchFinished();
            }
        }
    }

    @Override
    public final void onPoiItemSearched(PoiItemV2 item, int code) {
    }
}
