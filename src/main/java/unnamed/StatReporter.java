/*
 * Logs only at debug level; context is unused, and a null info logs an empty type.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * 检索 SDK 的统计上报。统计服务器不在本项目可达范围内，这里只把上报内容写进日志。
 */
public final class StatReporter {
    private StatReporter() {
    }

    public static void send(Context context, SdkInfo info, String type, String body) {
        Log.d("StatReporter", type + " " + (info == null ? "" : info.getType()) + " " + body);
    }
}
