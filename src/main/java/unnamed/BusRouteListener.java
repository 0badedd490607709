/*
 * Handles only transit route results. A success with paths is turned into route plans by the
 * repository and posted, with a hint when no plan came out. Any other outcome logs the code, the
 * preference name and the city, then posts an error message. The drive, walk and ride callbacks do
 * nothing.
 */
package unnamed;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.List;

/**
 * 公交路线规划回调：把各方案转成 RoutePlan 交给回调；失败或无方案时给出提示
 */
public final class BusRouteListener implements RouteSearch.OnRouteSearchListener {
    public final TransitRepository repository;
    public final int preference;
    public final RouteCallback callback;
    public final String city;

    public BusRouteListener(TransitRepository repository, int preference, RouteCallback callback, String city) {
        this.repository = repository;
        this.preference = preference;
        this.callback = callback;
        this.city = city;
    }

    @Override
    public final void onBusRouteSearched(BusRouteResult result, int code) {
        // Only code 1000 with a non-null path list goes on. A null result or path list is handled
        // like a failed call.
        if (code != 1000 || result == null || result.getPaths() == null) {
            TransitRepository.logWarning("amap bus route code=" + code + ", preference="
                    + GeoMath.preferenceName(preference) + ", city=" + city);
            repository.postRouteError(callback, "高德路线规划失败，请检查网络、Key 权限或配额");
            return;
        }
        List<RoutePlan> routes = repository.toRouteOptions(result);
        // false is passed whenever paths came back, even if no plan was made from them. In that
        // case the message carries the no-route hint.
        repository.postRouteResult(routes, false, routes.isEmpty() ? "未找到合适的公交地铁方案" : "", callback);
    }

    @Override
    public final void onDriveRouteSearched(DriveRouteResult result, int code) {
    }

    @Override
    public final void onWalkRouteSearched(WalkRouteResult result, int code) {
    }

    @Override
    public final void onRideRouteSearched(RideRouteResult result, int code) {
    }
}
