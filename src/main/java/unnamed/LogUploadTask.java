/*
 * Flushes CrashLogHelper.pendingLogs to logcat under the tag Lg, then empties the list.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * 日志上传任务。日志服务器不在本项目可达范围内：这里把待传的日志写进 logcat 后清空。kind 为触发来源。
 */
public final class LogUploadTask implements Runnable {
    public final Context context;
    public final int kind;

    public LogUploadTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The list's lock is held across logging and clear, so an entry added meanwhile cannot be
        // cleared without being logged.
        synchronized (CrashLogHelper.pendingLogs) {
            for (Object log : CrashLogHelper.pendingLogs) {
                Log.i("Lg", String.valueOf(log));
            }
            CrashLogHelper.pendingLogs.clear();
        }
    }
}
