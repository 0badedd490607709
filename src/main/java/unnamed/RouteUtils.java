/*
 * Holds shared navigation constants and state as statics; the private constructor blocks
 * instances.
 */
package unnamed;

/**
 * 合并后的导航 SDK 静态值。
 */
public final class RouteUtils {
    /** 手动刷新路线时使用的算路策略（驾车默认策略） */
    public static final int DEFAULT_STRATEGY = 0;
    /** 最近一次定位的海拔（米） */
    public static volatile double altitude;

    private RouteUtils() {
    }

    /** 设备标识的设置文件名：空名回落到 "adiu"，其余原样使用。 */
    public static String resolve(String name) {
        // Null and "" both give "adiu"; a name made only of spaces is kept as it is.
        return name == null || name.isEmpty() ? "adiu" : name;
    }
}
