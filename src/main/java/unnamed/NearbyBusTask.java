/*
 * Gathers stop candidates from several searches into one shared results list, with pendingCount
 * holding how many searches are still outstanding. When the last one reports finished, the
 * collected stops are turned into bus line options within the radius. A TaskRunnable2 carrying
 * them is then posted to the searcher's main handler.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NearbyBusTask implements StopCollector {
    public Object searcher;
    public Object callback;
    public Object results;
    public int pendingCount;
    public int radius;

    @Override
    public int getRadius() {
        return this.radius;
    }

    @Override
    public void addCandidate(StopCandidate candidate) {
        ((ArrayList) this.results).add(candidate);
    }

    @Override
    public void onSearchFinished() {
        ListCallback callback = (ListCallback) this.callback;
        TransitRepository searcher = (TransitRepository) this.searcher;
        // Each finished search decrements pendingCount, and only the call that brings it to 0 or
        // below builds and posts the result. For example, with 3 searches the first two calls
        // return here.
        int i = this.pendingCount - 1;
        this.pendingCount = i;
        if (i > 0) {
            return;
        }

        List lines = searcher.buildBusLineOptions((ArrayList) this.results, this.radius, 6);
        Handler handler = searcher.mainHandler;

        // An empty result is still posted, with an empty list and an empty label, so the callback
        // hears back either way.
        if (lines.isEmpty()) {
            List empty = Collections.EMPTY_LIST;
            TaskRunnable2 task = new TaskRunnable2(11, callback, empty, "");
            handler.post(task);
        } else {
            TaskRunnable2 task = new TaskRunnable2(11, callback, lines, "高德附近公交信息");
            handler.post(task);
        }
    }
}
