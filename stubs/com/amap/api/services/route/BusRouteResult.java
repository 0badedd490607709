// 替身：代替高德搜索 SDK（AMap Search）的 BusRouteResult，本地实现。
package com.amap.api.services.route;

import java.util.List;

/**
 * 公交路线规划结果：各方案。
 */
public class BusRouteResult {
    public final List<BusPath> paths;

    public BusRouteResult(List<BusPath> paths) {
        this.paths = paths;
    }

    public List<BusPath> getPaths() {
        return paths;
    }
}
