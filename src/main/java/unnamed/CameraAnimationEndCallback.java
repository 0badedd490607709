/*
 * Refreshes the observer's map view when a camera animation ends, whether it finished or was
 * cancelled, so the view is redrawn either way.
 */
package unnamed;

import com.amap.api.maps.AMap;

public final class CameraAnimationEndCallback implements AMap.CancelableCallback {
    public final NaviEyrieObserver observer;

    public CameraAnimationEndCallback(NaviEyrieObserver naviEyrieObserver) {
        this.observer = naviEyrieObserver;
    }

    @Override
    public final void onCancel() {
        this.observer.mapView.refreshView();
    }

    @Override
    public final void onFinish() {
        this.observer.mapView.refreshView();
    }
}
