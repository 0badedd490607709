/*
 * Logs each event type with its data under the MessageDispatcher tag and does nothing else.
 */
package unnamed;

import android.util.Log;

/**
 * 记录引擎转来的导航事件（类型 600、602）。
 */
public final class NaviEventLog {
    private NaviEventLog() {
    }

    public static void handleEvent(int eventType, Object data) {
        Log.i("MessageDispatcher", "event " + eventType + ": " + data);
    }
}
