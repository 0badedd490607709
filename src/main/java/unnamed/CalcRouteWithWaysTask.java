/*
 * Follows the same lookup-then-calculate path as CalcRouteTask, but never pushes route data and
 * always asks the controller for the bearing. The errors for a missing end or start come from
 * CalcRouteTask.errorOr. Only on a successful calculation is the requested routeType converted and
 * stored on the controller.
 */
package unnamed;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.model.search.PoiItem;

import java.util.List;

/**
 * 按给定路线类型的驾车算路任务：查出起终点与途经点的地点后交给引擎算路，成功后记下路线类型。
 * 控制器上的请求在此期间被新请求替换时，本任务不再继续。
 */
public final class CalcRouteWithWaysTask extends BaseTask {
    public final NaviController manager;
    public final NaviPoi startPoi;
    public final NaviPoi endPoi;
    public final List wayPoints;
    public final int strategy;
    public final int routeType;

    public CalcRouteWithWaysTask(NaviController manager, NaviPoi startPoi, NaviPoi endPoi, List wayPoints,
                                 int strategy, int routeType) {
        this.manager = manager;
        this.startPoi = startPoi;
        this.endPoi = endPoi;
        this.wayPoints = wayPoints;
        this.strategy = strategy;
        this.routeType = routeType;
    }

    @Override
    public void runTask() {
        try {
            AMapCalcRouteResult batchResult = NaviController.searchPoiBatch(manager, startPoi, endPoi, wayPoints);
            PoiItem endItem = NaviController.getEndPoiItem(manager, endPoi);
            if (endItem == null) {
                manager.notifyErrorCode(CalcRouteTask.errorOr(batchResult, 6, "终点错误"));
                return;
            }
            PoiItem startItem = NaviController.getStartPoiItem(manager, startPoi);
            if (startItem == null) {
                manager.notifyErrorCode(CalcRouteTask.errorOr(batchResult, 3, "起点错误"));
                return;
            }
            // Unlike CalcRouteTask, there is no shortcut for a start that is a place: the bearing
            // always comes from resolveBearing with the start coordinate and the place's
            // direction.
            float bearing = manager.resolveBearing(
                    new NaviLatLng(startItem.getLatLonPoint().getLatitude(), startItem.getLatLonPoint().getLongitude()),
                    startPoi.getDirection());
            List wayItems = NaviController.getWayPoiItems(manager, wayPoints);
            // These are four reference comparisons; routeData is not among them, so a change of
            // route data alone does not stop this task.
            if (manager.startPoi != startPoi || manager.endPoi != endPoi || manager.wayPois != wayPoints
                    || manager.strategy != strategy) {
                return;
            }
            if (NaviController.calcDriveRouteInternal(manager, startItem, endItem, wayItems, strategy, bearing)) {
                // The stored value is NaviController.toRouteIndex(routeType), not the raw
                // routeType passed to the constructor.
                manager.routeType = NaviController.toRouteIndex(routeType);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("A8C", "calculateDriveRoute", e);
            AMapCalcRouteResult error = new AMapCalcRouteResult(19);
            error.setErrorDescription("引擎返回失败");
            manager.notifyErrorCode(error);
        }
    }
}
