/*
 * On each run it reads the car position and bearing from the controller. It does nothing when
 * there is no position or when both values match the previous run. Otherwise it remembers them and
 * posts a move of controller.carOverlay to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;

/**
 * 自车动画的定时任务（kind 3）：位置或朝向变化后，在主线程上把自车移到最新的位置与朝向。
 */
public final class CarAnimationTask extends ManagedTask {
    public final int kind;
    public final NaviUiController controller;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts null, so the first run with a non-null position always posts an update.
     */
    private LatLng lastPosition;
    private float lastBearing;

    public CarAnimationTask(int kind, NaviUiController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void runTask() {
        // Copied into finals so the posted Runnable uses this snapshot even if the controller's
        // fields change before it runs.
        final LatLng position = controller.carLatLng;
        final float bearing = controller.carBearing;
        // A bearing change alone is enough to post. The floats are compared exactly, so any
        // difference counts.
        if (position == null || (position.equals(lastPosition) && bearing == lastBearing)) {
            return;
        }
        lastPosition = position;
        lastBearing = bearing;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The overlay is checked on the main thread when the Runnable runs, since it can
                // be null by then.
                if (controller.carOverlay != null) {
                    controller.carOverlay.updatePosition(position, bearing);
                }
            }
        });
    }
}
