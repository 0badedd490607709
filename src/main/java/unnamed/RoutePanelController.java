/*
 * Lets a route panel draw a path at a given index and select a route by index; selectRoute returns
 * a boolean.
 */
package unnamed;

import com.amap.api.navi.model.AMapNaviPath;

/**
 * 路线面板：按序号绘制与选中路线。
 */
public interface RoutePanelController {
    void drawRoute(int index, AMapNaviPath path);

    boolean selectRoute(int index);
}
