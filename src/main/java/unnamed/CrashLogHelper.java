/*
 * Static helpers for crash logs. One starts a throttled log upload task on the default executor,
 * one tests whether a stack-trace line belongs to given packages, and one builds a log path under
 * the app's files directory. The throttle uses one static timestamp shared by all callers.
 */
package unnamed;

import android.content.Context;

import java.util.Vector;

public abstract class CrashLogHelper {
    public static final Vector pendingLogs = new Vector();
    public static long lastRunTime = 0L;

    public static void uploadLogsThrottled(Context context) {
        try {
            long now = System.currentTimeMillis();
            // Calls made within 60,000 ms of the last accepted run are dropped, so a call 30 s
            // after a run does nothing.
            if (now - lastRunTime < 60 * 1000) {
                return;
            }
            lastRunTime = System.currentTimeMillis();
            TaskExecutor.defaultExecutor.execute(new LogUploadTask(context, 5));
        } catch (Throwable t) {
            // Any failure, including one from the executor, is logged and not rethrown.
            ErrorLogger2.error("Lg", "proL", t);
        }
    }

    public static boolean isStackFrameOf(String stackTraceLine, String[] packageNames) {
        if (stackTraceLine == null) {
            return false;
        }
        try {
            for (String pkg : packageNames) {
                String trimmed = stackTraceLine.trim();
                // A match needs an "at " frame prefix, the package followed by a dot, a closing
                // parenthesis, and no uncaughtException. For example, "at com.a.B.run(B.java:5)"
                // matches package com.a.
                if (trimmed.startsWith("at ") && trimmed.contains(pkg + ".") && trimmed.endsWith(")") && !trimmed.contains("uncaughtException")) {
                    return true;
                }
            }
            return false;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    public static String getLogFilePath(Context context, String fileName) {
        return context.getFilesDir().getAbsolutePath() + "/a/" + fileName;
    }
}
