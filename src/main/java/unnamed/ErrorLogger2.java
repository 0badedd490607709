package unnamed;

import android.util.Log;

/**
 * 合并后的 SDK 内部错误日志方法：按标签与出错方法名记录异常，不再抛出。
 */
public final class ErrorLogger2 {
    private ErrorLogger2() {
    }

    // region 导航 / 定位 / 传感器内部复本

    /** 记录某标签下某方法里捕获的异常。 */
    public static void logError(String tag, String method, Throwable error) {
        Log.e(tag, method, error);
    }

    /** 同 logError（另一处合并来的名字）。 */
    public static void i(String tag, String method, Throwable error) {
        Log.e(tag, method, error);
    }

    /** 同 logError（另一处合并来的名字）。 */
    public static void log(String tag, String method, Throwable error) {
        Log.e(tag, method, error);
    }

    /** 同 logError（另一处合并来的名字）。 */
    public static void error(String tag, String method, Throwable error) {
        Log.e(tag, method, error);
    }

    // endregion
}
