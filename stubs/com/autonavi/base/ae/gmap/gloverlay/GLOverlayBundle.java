package com.autonavi.base.ae.gmap.gloverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code GLOverlayBundle}，只含本项目代码调用的成员。
 * 一组地图覆盖物；替身只保存加入的覆盖物。
 */
public class GLOverlayBundle {
    public final List<RouteOverlayInner> overlays = new ArrayList<>();

    public void addOverlay(RouteOverlayInner overlay) {
        if (overlay != null) {
            overlays.add(overlay);
        }
    }
}
