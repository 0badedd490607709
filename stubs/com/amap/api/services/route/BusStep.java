// 替身：代替高德搜索 SDK（AMap Search）的 BusStep，本地实现。
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交方案的一步：先步行，再乘坐一条线路（最后一步只有步行）。
 */
public class BusStep {
    public final RouteBusWalkItem walk;
    public final List<RouteBusLineItem> busLines = new ArrayList<>();

    public BusStep(RouteBusWalkItem walk, RouteBusLineItem busLine) {
        this.walk = walk;
        if (busLine != null) {
            busLines.add(busLine);
        }
    }

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    public RouteBusLineItem getBusLine() {
        return busLines.isEmpty() ? null : busLines.get(0);
    }
}
