/*
 * Keeps the application context and the platform SDK level recorded when the ad SDK initializes.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * 广告 SDK 初始化时记下的应用上下文与系统版本。
 */
public final class DeviceVersion {
    /**
     * Volatile, so values written in initialize are visible to other threads.
     */
    public static volatile Context context;
    public static volatile int sdkInt;

    public static void initialize(Context value) {
        // Stores the application context when available, otherwise the given context, which may be
        // null.
        context = value != null && value.getApplicationContext() != null ? value.getApplicationContext() : value;
        sdkInt = Build.VERSION.SDK_INT;
    }
}
