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

    /** 检索 SDK 初始化时写入的日志开关。 */
    public static volatile boolean enabled = true;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
