/*
 * Reads the device API level once, when the class is initialised, into a boxed static field.
 */
package unnamed;

import android.os.Build;

/**
 * 当前系统版本号（Build.VERSION.SDK_INT）。
 */
public final class BuildInfo {
    public static final Integer sdkInt = Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}
