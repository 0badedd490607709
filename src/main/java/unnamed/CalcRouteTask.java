/*
 * Resolves the start, end and waypoint places through NaviController, then either has the engine
 * calculate a drive route or pushes the given route bytes to it. Lookup failures are sent to
 * manager.notifyErrorCode. Before the engine call, the controller's current request fields must
 * still be the very objects this task was built with. If any has been replaced, the task stops
 * without notifying anyone. Any Throwable is turned into an error result with code 19.
 */
package unnamed;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.model.search.PoiItem;

import java.util.List;

/**
 * 驾车算路任务：先查出起终点与途经点的地点，再交给引擎算路；带路线数据时改为推送该路线。
 * 控制器上的请求在此期间被新请求替换时，本任务不再继续。
 */
public final class CalcRouteTask extends BaseTask {
    public final NaviController manager;
    public final NaviPoi startPoi;
    public final NaviPoi endPoi;
    /**
     * Raw list of waypoints; besides being looked up, it is compared by reference with
     * manager.wayPois to detect a newer request.
     */
    public final List wayPoints;
    /** 起点是否为地点（为是时直接用其朝向，不再按位置查朝向） */
    public final boolean isStartPoi;
    public final int strategy;
    /**
     * Null means calculate a route; non-null means push these bytes instead. It is also compared
     * by reference with manager.routeData.
     */
    public final byte[] routeBuffer;

    public CalcRouteTask(NaviController manager, NaviPoi startPoi, NaviPoi endPoi, List wayPoints,
                         boolean isStartPoi, int strategy, byte[] routeBuffer) {
        this.manager = manager;
        this.startPoi = startPoi;
        this.endPoi = endPoi;
        this.wayPoints = wayPoints;
        this.isStartPoi = isStartPoi;
        this.strategy = strategy;
        this.routeBuffer = routeBuffer;
    }

    @Override
    public void runTask() {
        try {
            // The batch result is used only as the error to report if the end or start lookup then
            // fails; otherwise it is ignored.
            AMapCalcRouteResult batchResult = NaviController.searchPoiBatch(manager, startPoi, endPoi, wayPoints);
            PoiItem endItem = NaviController.getEndPoiItem(manager, endPoi);
            // The end is checked before the start, so when both fail only the end error is
            // reported.
            if (endItem == null) {
                manager.notifyErrorCode(errorOr(batchResult, 6, "终点错误"));
                return;
            }
            PoiItem startItem = NaviController.getStartPoiItem(manager, startPoi);
            if (startItem == null) {
                manager.notifyErrorCode(errorOr(batchResult, 3, "起点错误"));
                return;
            }
            // When the start is not a place, manager.resolveBearing is given the resolved start
            // coordinate together with the place's own direction.
            float bearing = isStartPoi ? startPoi.getDirection() : manager.resolveBearing(
                    new NaviLatLng(startItem.getLatLonPoint().getLatitude(), startItem.getLatLonPoint().getLongitude()),
                    startPoi.getDirection());
            List wayItems = NaviController.getWayPoiItems(manager, wayPoints);
            // These are identity checks, not equals: a new request holding equal but distinct
            // objects still makes this task return here. Nothing is notified on this path.
            if (manager.startPoi != startPoi || manager.endPoi != endPoi || manager.wayPois != wayPoints
                    || manager.strategy != strategy || manager.routeData != routeBuffer) {
                return;
            }
            boolean calculated = routeBuffer != null
                    ? NaviController.pushDriveRouteInternal(manager, startItem, endItem, wayItems, strategy, bearing, routeBuffer)
                    : NaviController.calcDriveRouteInternal(manager, startItem, endItem, wayItems, strategy, bearing);
            // routeType is written only when the engine call reports true; a false result leaves
            // the previous value.
            if (calculated) {
                manager.routeType = 0;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("A8C", "calculateDriveRoute", e);
            AMapCalcRouteResult error = new AMapCalcRouteResult(19);
            error.setErrorDescription("引擎返回失败");
            manager.notifyErrorCode(error);
        }
    }

    /** 批量查询已有结果时用它，否则为给定错误码与描述的新结果。 */
    static AMapCalcRouteResult errorOr(AMapCalcRouteResult batchResult, int code, String description) {
        // With a non-null batch result, that result is returned as is and code and description are
        // ignored. With null, code 6 gives a new result with code 6 and "终点错误".
        if (batchResult != null) {
            return batchResult;
        }
        AMapCalcRouteResult result = new AMapCalcRouteResult(code);
        result.setErrorDescription(description);
        return result;
    }
}
