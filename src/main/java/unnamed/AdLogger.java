package unnamed;

import android.util.Log;

/**
 * 广告模块日志，标签为 GroMore。
 */
public final class AdLogger {
    /** 日志类别，0 为初始化 */
    public final int kind;

    public AdLogger(int kind) {
        this.kind = kind;
    }

    public final void log(String message) {
        Log.d("GroMore", message);
    }

    public static void warn(String message) {
        Log.w("GroMore", message);
    }
}
