// 替身：代替高德搜索 SDK（AMap Search）的 BusPath，本地实现。
package com.amap.api.services.route;

import java.util.List;

/**
 * 一个公交方案：各步、总耗时（秒）、总距离（米）、票价（元）、步行距离（米）。
 */
public class BusPath {
    public final List<BusStep> steps;
    public final long duration;
    public final float distance;
    public final float cost;
    public final float walkDistance;

    public BusPath(List<BusStep> steps, long duration, float distance, float cost, float walkDistance) {
        this.steps = steps;
        this.duration = duration;
        this.distance = distance;
        this.cost = cost;
        this.walkDistance = walkDistance;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public long getDuration() {
        return duration;
    }

    public float getDistance() {
        return distance;
    }

    public float getCost() {
        return cost;
    }

    public float getWalkDistance() {
        return walkDistance;
    }
}
