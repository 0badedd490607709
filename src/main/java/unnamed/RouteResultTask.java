/*
 * Runnable that puts the computed paths into an AMapNaviPathGroup and passes it to the hub's
 * primary listener. groupId is stored as the group's native pointer.
 */
package unnamed;

import com.amap.api.navi.AMapNaviIndependentRouteListener;
import com.amap.api.navi.model.AMapNaviPathGroup;
import com.amap.api.navi.model.NaviPath;

/**
 * 在主线程上把独立算路的结果交给监听器（NavigationCallbackHub.primary）：第一条路线为主路线。
 * type 0 为驾车，1 为步行/骑行。
 */
public final class RouteResultTask implements Runnable {
    public final NavigationCallbackHub hub;
    public final NaviPath[] paths;
    /** 引擎给这组路线的编号 */
    public final long groupId;
    public final int type;

    public RouteResultTask(NavigationCallbackHub hub, NaviPath[] paths, long groupId, int type) {
        this.hub = hub;
        this.paths = paths;
        this.groupId = groupId;
        this.type = type;
    }

    @Override
    public void run() {
        // The cast expects primary to implement AMapNaviIndependentRouteListener; any other
        // non-null type throws ClassCastException here.
        AMapNaviIndependentRouteListener listener = (AMapNaviIndependentRouteListener) hub.primary;
        // With no listener or an empty array, nothing is delivered, not even a failure.
        if (listener == null || paths.length == 0) {
            return;
        }
        AMapNaviPathGroup group = new AMapNaviPathGroup();
        // Only paths[0] goes into the group; the rest of the array is not passed on.
        group.setMainPath(paths[0].amapNaviPath);
        group.setNativePtr(groupId);
        listener.onIndependentCalculateSuccess(group);
    }
}
