/*
 * Reports stats events by logging them under NaviStat and keeping them in a bounded in-memory list
 * shared by all callers.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航 SDK 统计事件的上报：统计服务器够不着，事件写进日志并留在内存中（最多 50 条）。
 */
public final class LogReporter {
    /** 最近上报的事件 */
    public static final List<NaviLogEvent> recentEvents = new ArrayList<>();

    private LogReporter() {
    }

    public static void report(NaviLogEvent event, Context context) {
        if (event == null) {
            return;
        }
        Log.i("NaviStat", event.product + "/" + event.version + " " + event.eventId + " " + event.content);
        // The lock covers the size check, the eviction and the add as one step, so concurrent
        // reports cannot push the list past 50.
        synchronized (recentEvents) {
            // The oldest entry is dropped first, so the 51st report evicts the 1st.
            if (recentEvents.size() >= 50) {
                recentEvents.remove(0);
            }
            recentEvents.add(event);
        }
    }
}
