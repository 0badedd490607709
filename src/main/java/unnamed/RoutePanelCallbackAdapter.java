/*
 * Adapts SlidingTabLayout's route callbacks to RoutePanelController, passing the route index and
 * path through unchanged and returning the controller's answer to a route selection.
 */
package unnamed;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.view.SlidingTabLayout;

public final class RoutePanelCallbackAdapter implements SlidingTabLayout.ISlidingCallback {
    public final RoutePanelController controller;

    public RoutePanelCallbackAdapter(RoutePanelController routePanelController) {
        this.controller = routePanelController;
    }

    @Override
    public final void drawRoutes(int i, AMapNaviPath aMapNaviPath) {
        this.controller.drawRoute(i, aMapNaviPath);
    }

    @Override
    public final boolean selectRoute(int i) {
        return this.controller.selectRoute(i);
    }
}
