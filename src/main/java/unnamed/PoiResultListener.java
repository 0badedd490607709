/*
 * Handles one page of bus-stop search results for the bus info screen. A failed search posts an
 * error message and an empty list through the repository. Otherwise it sets whether another page
 * exists, keeps the stops within 5000 of center via the repository, and hands them to the nearby
 * line search, which reports back through the same callback.
 */
package unnamed;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;

import com.fenrizo.project.ui.route.BusInfoActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 公交信息页一页公交站的 POI 检索回调：5 公里内的站点逐站检索线路，汇总后交给该页回调
 */
public final class PoiResultListener implements PoiSearchV2.OnPoiSearchListener {
    public final TransitRepository repository;
    public final BusInfoCallback callback;
    public final int page;
    public final LatLonPoint center;
    public final BusInfoActivity activity;
    public final String city;

    public PoiResultListener(TransitRepository repository, BusInfoCallback callback, int page, LatLonPoint center,
                             BusInfoActivity activity, String city) {
        this.repository = repository;
        this.callback = callback;
        this.page = page;
        this.center = center;
        this.activity = activity;
        this.city = city;
    }

    @Override
    public final void onPoiSearched(PoiResultV2 result, int code) {
        // Any code other than 1000, or a null result, counts as a failure: the message and an
        // empty list go to the page callback and no line search starts.
        if (code != 1000 || result == null) {
            repository.postLineResult(callback, "公交信息加载失败，请检查网络、Key 权限或配额",
                    Collections.EMPTY_LIST, true, false);
            return;
        }
        // A null pois list is treated as an empty page, which also sets hasMore to false.
        ArrayList<PoiItemV2> pois = result.getPois() != null ? result.getPois() : new ArrayList<>();
        // 不足一页说明没有下一页
        callback.hasMore = pois.size() >= 20;
        // The same 5000 value is used both to filter the stops and as an argument to the line
        // search.
        NearbyPoiListener.searchLines(repository, activity, center,
                TransitRepository.collectNearbyStops(repository, center, pois, 5000), city, 5000, callback);
    }

    @Override
    public final void onPoiItemSearched(PoiItemV2 item, int code) {
    }
}
