/*
 * Runs a queued UI update on the main thread. The target and payload are cast according to kind,
 * and drawNearbyStops turns a list of bus lines into deduplicated map points or an empty-state
 * message.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenrizo.project.ui.route.TransitDiagramActivity;
import com.njxh.gjdt.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 主线程界面任务，按 kind 区分。19：换乘图页（公交模式）画出附近公交线路的上车站
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The switch has only a default branch, so every kind reaches it.
        switch (kind) {
            default: {
                TransitDiagramActivity activity = (TransitDiagramActivity) target;
                // Finished or destroyed pages, and pages without a map controller, are skipped.
                if (activity.isFinishing() || activity.isDestroyed() || activity.busMapController == null) {
                    return;
                }
                // An empty message is passed, so the empty state always uses the default string.
                drawNearbyStops(activity.busMapController, activity.busMapStateView, (List) payload, "",
                        activity.currentOrigin());
            }
        }
    }

    /**
     * 把各线路的上车站（去重）画成标记；没有线路时在状态文字里说明
     */
    public static void drawNearbyStops(ScreenEventRouter map, TextView stateView, List lines, String message,
                                       Coordinate center) {
        ArrayList<Coordinate> points = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();
        for (Object item : lines) {
            BusLine line = (BusLine) item;
            for (BusStop stop : line.stops) {
                // The key joins name, latitude and longitude. A stop named A at 31.8, 117.2 served
                // by two lines is added once and keeps the first line's name in its subtitle.
                if (seen.add(stop.name + "_" + stop.latitude + "_" + stop.longitude)) {
                    points.add(new Coordinate(stop.latitude, stop.longitude, stop.name,
                            StringFormatter.concat3(line.name, " ", stop.directionText)));
                }
            }
        }
        // No stops shows the state text, using message or the default string when message is
        // empty, and leaves the map untouched.
        if (points.isEmpty()) {
            stateView.setVisibility(View.VISIBLE);
            stateView.setText(TextUtils.isEmpty(message)
                    ? stateView.getContext().getString(R.string.route_bus_map_empty) : message);
            return;
        }
        stateView.setVisibility(View.GONE);
        // A null center becomes a coordinate of NaN values with empty texts.
        map.showPoints(points, center != null ? center
                : new Coordinate(Double.NaN, Double.NaN, "", ""));
    }
}
