/*
 * Keeps the navigation routes received from the engine, keyed by route id, and tracks the current
 * route and the alternatives. setSelectedRoute moves currentPath to the entry for the chosen id.
 * The static converters only attach an empty AMapNaviPath to a NaviPath that lacks one. The
 * handler is held for posting route events to the navigation listener.
 */
package unnamed;

import android.os.Handler;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.route.Route;
import com.autonavi.ae.route.TravelRoute;

import java.util.HashMap;
import java.util.Map;

/**
 * 引擎路线的接收方：记下各条路线、选中的路线与备选路线，把路线事件发给导航监听器。
 */
public final class RouteConverter {
    /** 备选路线的状态：2 表示不发备选路线 */
    public static final class PathState {
        public int status;
    }

    public final Handler handler;
    public final PathState pathState = new PathState();
    /** 路线编号到路线 */
    public final Map<Integer, NaviPath> pathMap = new HashMap<>();
    public NaviPath currentPath;
    /** 备选路线 */
    public NaviPath[] chosenPath;
    /** 选中路线的编号，-1 为没有 */
    public int selectedRouteId = -1;
    /** 路线服务最近返回的路线数据 */
    public byte[] lastRouteData;

    public RouteConverter(Handler handler) {
        this.handler = handler;
    }

    /** 选中某条路线：当前路线换成它（没有该编号时不变）。 */
    public void setSelectedRoute(int routeId) {
        // The id is recorded even when pathMap has no entry for it. In that case selectedRouteId
        // and currentPath refer to different routes.
        selectedRouteId = routeId;
        NaviPath path = pathMap.get(routeId);
        if (path != null) {
            currentPath = path;
        }
    }

    /** 把引擎的驾车路线换成导航路线；替身引擎的路线不带数据，只得到一条空路线。 */
    public static void convertDriveRoute(Route route, NaviPath path, int index) {
        // A null route, or a path that already has an AMapNaviPath, leaves the path unchanged, so
        // a repeat call never replaces an existing one.
        if (route != null && path.amapNaviPath == null) {
            path.amapNaviPath = new AMapNaviPath();
        }
    }

    /** 把引擎的步行/骑行路线换成导航路线；替身引擎的路线不带数据，只得到一条空路线。 */
    public static void convertTravelRoute(TravelRoute route, NaviPath path) {
        // Same guard as the drive variant: an existing AMapNaviPath is never overwritten.
        if (route != null && path.amapNaviPath == null) {
            path.amapNaviPath = new AMapNaviPath();
        }
    }
}
