/*
 * Both methods log at error level with tag "AMapCrash", a "Class.method" message and the stack
 * trace. logException only delegates to report.
 */
package unnamed;

import android.util.Log;

/**
 * 地图 SDK 内部的异常记录：按所在类名与方法名写入日志，不向外抛出。
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void report(Throwable error, String className, String methodName) {
        Log.e("AMapCrash", className + "." + methodName, error);
    }

    public static void logException(Throwable error, String className, String methodName) {
        report(error, className, methodName);
    }
}
