/*
 * Per-navigation state shared by GuideEventRouter and NaviController. It holds the latest engine
 * location, guidance info for each route and for the main route, parallel roads, and a map of
 * other events by name. Only lastEvents is guarded, by locking the map. reset nulls every other
 * field without a lock.
 */
package unnamed;

import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.InnerNaviInfo;
import com.autonavi.ae.guide.NaviInfoEvent;
import com.autonavi.ae.pos.LocParallelRoads;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次导航的会话：引擎最近报来的位置、引导信息与平行路，以及把事件发给导航监听器的分发器。
 */
public final class GuideSession {
    /** 把事件发给导航监听器的分发器 */
    public final NaviListenerHub handler;
    public final NaviController controller;
    public AMapNaviLocation location;
    /** 引擎的各条路线引导信息 */
    public com.autonavi.ae.guide.NaviInfo[] naviInfos;
    /** 主路线的引导信息（给导航监听器） */
    public com.amap.api.navi.model.NaviInfo naviInfo;
    public InnerNaviInfo innerNaviInfo;
    public NaviInfoEvent naviInfoEvent;
    public LocParallelRoads parallelRoads;
    /** 引擎最近报来的其他事件，按事件名 */
    public final Map<String, Object> lastEvents = new HashMap<>();

    public GuideSession(NaviListenerHub handler, NaviController controller) {
        this.handler = handler;
        this.controller = controller;
    }

    /** 清空本次导航的状态。 */
    public void reset() {
        location = null;
        naviInfos = null;
        naviInfo = null;
        innerNaviInfo = null;
        naviInfoEvent = null;
        parallelRoads = null;
        synchronized (lastEvents) {
            lastEvents.clear();
        }
    }
}
