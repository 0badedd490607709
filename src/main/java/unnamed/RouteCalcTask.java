/*
 * Background task that turns the start, end and way points into POI items, then either hands a
 * precomputed route and guide to the controller or asks it to calculate a drive route. The end
 * point is resolved before the start, and each failure is reported through notifyErrorCode. Before
 * any calculation, the inputs captured at construction are compared by reference with the
 * controller's current fields, so a task overtaken by a newer request ends silently.
 */
package unnamed;

import android.util.Base64;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.model.search.PoiItem;

import java.util.List;

import org.json.JSONObject;

public final class RouteCalcTask extends BaseTask {
    public final NaviController manager;

    public final NaviPoi startPoi;
    public final NaviPoi endPoi;
    public final List passPoints;
    public final int strategy;
    public final JSONObject extraJson;

    public RouteCalcTask(NaviController controller, NaviPoi startPoi, NaviPoi endPoi, List passPoints, int strategy, JSONObject extraJson) {
        this.manager = controller;
        this.startPoi = startPoi;
        this.endPoi = endPoi;
        this.passPoints = passPoints;
        this.strategy = strategy;
        this.extraJson = extraJson;
    }

    @Override
    public final void runTask() {
        try {
            // May be null; a non-null result is reused as the error to report if the end or start
            // point cannot be resolved, and otherwise a fresh result is built.
            AMapCalcRouteResult routeResult = NaviController.searchPoiBatch(this.manager, this.startPoi, this.endPoi, this.passPoints);
            final PoiItem endPoiItem = NaviController.getEndPoiItem(this.manager, this.endPoi);
            if (endPoiItem == null) {
                // 处理终点错误
                if (routeResult == null) {
                    routeResult = new AMapCalcRouteResult(6);
                    routeResult.setErrorDescription("终点错误");
                }
                this.manager.notifyErrorCode(routeResult);
                return;
            }

            final PoiItem startPoiItem = NaviController.getStartPoiItem(this.manager, this.startPoi);
            if (startPoiItem == null) {
                // 处理起点错误
                if (routeResult == null) {
                    routeResult = new AMapCalcRouteResult(3);
                    routeResult.setErrorDescription("起点错误");
                }
                this.manager.notifyErrorCode(routeResult);
                return;
            }

            // The bearing comes from the resolved start coordinates and the start point's own
            // direction.
            final float bearing = this.manager.resolveBearing(
                    new NaviLatLng(startPoiItem.getLatLonPoint().getLatitude(), startPoiItem.getLatLonPoint().getLongitude()),
                    this.startPoi.getDirection()
            );

            final List wayPoiItems = NaviController.getWayPoiItems(this.manager, this.passPoints);

            // 请求参数已变化时放弃本次计算
            if (this.manager.startPoi != this.startPoi ||
                    this.manager.wayPois != this.passPoints ||
                    this.manager.endPoi != this.endPoi ||
                    this.manager.strategy != this.strategy) {
                // Reference comparison means that even an equal but newly built list or POI counts
                // as a change and drops this task.
                return;
            }

            // 检查 statsJson 与 extraJson 是否相等
            if (this.manager.statsJson != this.extraJson) {
                return;
            }

            byte[] decodedRoute = null;
            byte[] decodedGuide = null;

            // 检查 extraJson 是否包含 "merge" 标志
            if (this.extraJson.has("merge")) {
                // Stored data is used only when merge exists and is false; a missing route or
                // guide key throws JSONException, caught here, which can leave only one array set,
                // for example route decoded but guide null.
                try {
                    if (!this.extraJson.getBoolean("merge")) {
                        // 解码路线和引导数据
                        decodedRoute = Base64.decode(this.extraJson.getString("route").getBytes("utf-8"), 0);
                        decodedGuide = Base64.decode(this.extraJson.getString("guide").getBytes("utf-8"), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 根据解码的数据决定如何计算路线
            boolean routeCalculated;
            // Both arrays must be present to push the stored data; otherwise the controller
            // calculates the route.
            if (decodedRoute != null && decodedGuide != null) {
                routeCalculated = NaviController.pushRouteGuideInternal(this.manager, startPoiItem, endPoiItem, wayPoiItems, this.strategy, bearing, decodedRoute, decodedGuide);
            } else {
                routeCalculated = NaviController.calcDriveRouteInternal(this.manager, startPoiItem, endPoiItem, wayPoiItems, this.strategy, bearing);
            }

            // 如果路线计算成功，记录路由类型
            if (routeCalculated) {
                // A failed calculation leaves routeType unchanged.
                this.manager.routeType = 0;
            }

        } catch (Throwable throwable) {
            // Any Throwable from the steps above is printed, logged and reported as code 19 with
            // an engine-failure description.
            throwable.printStackTrace();
            ErrorLogger2.logError("A8C", "searchPoiIdInfoAndCalculateDriveRoute", throwable);
            AMapCalcRouteResult errorResult = new AMapCalcRouteResult(19);
            errorResult.setErrorDescription("引擎返回失败");
            this.manager.notifyErrorCode(errorResult);
        }
    }

}
