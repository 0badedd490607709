/*
 * Forwards each pinch step to SubwayMapView.zoomAt with the step's scale factor and focus point.
 */
package unnamed;

import android.view.ScaleGestureDetector;

/**
 * 线路图的双指缩放：以手势焦点为中心缩放。
 */
public final class MapScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final SubwayMapView view;

    public MapScaleListener(SubwayMapView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        SubwayMapView.zoomAt(view, detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        // Returning true marks the step as consumed, so the next factor is measured from this
        // event.
        return true;
    }
}
