/*
 * Static lookups and string helpers. Ride-channel names map to 1-based values and back, station
 * and route-preference codes map to fixed names, and a few small formatting and formula helpers
 * are included.
 */
package unnamed;

/**
 * 共用的静态小工具。
 */
public final class GeoMath {

    // region 乘车码渠道
    /** 乘车码渠道名，下标加 1 即渠道值：1 公交，2 地铁 */
    public static final String[] RIDE_CHANNELS = {"BUS", "SUBWAY"};

    /**
     * 渠道名转渠道值，未知名称抛出 IllegalArgumentException
     */
    public static int parseChannel(String name) {
        for (int i = 0; i < RIDE_CHANNELS.length; i++) {
            if (RIDE_CHANNELS[i].equals(name)) {
                // Values are 1-based; for example, "SUBWAY" at index 1 returns 2. Matching is
                // case-sensitive, and a null name falls through to the exception.
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No ride channel " + name);
    }

    /**
     * 渠道值转渠道名
     */
    public static String channelName(int channel) {
        // Rejects anything outside 1 to the array length; for example, 0 or 3 throw, while 2
        // returns "SUBWAY".
        if (channel < 1 || channel > RIDE_CHANNELS.length) {
            throw new IllegalArgumentException("No ride channel " + channel);
        }
        return RIDE_CHANNELS[channel - 1];
    }
    // endregion

    // region 出行
    /** 站点类型名：1 地铁站，其余为公交站 */
    public static String typeName(int stationType) {
        return stationType == 1 ? "SUBWAY_STATION" : "BUS_STATION";
    }

    /** 路线偏好名，下标即偏好值：0 舒适优先，1 少步行，2 少换乘 */
    public static final String[] ROUTE_PREFERENCES = {"COMFORTABLE", "LESS_WALK", "LESS_TRANSFER"};

    public static String preferenceName(int preference) {
        // Unknown values fall back without an error; for example, -1 and 3 both give
        // "COMFORTABLE", whereas the channel lookups throw.
        return preference >= 0 && preference < ROUTE_PREFERENCES.length ? ROUTE_PREFERENCES[preference] : "COMFORTABLE";
    }

    /**
     * 半正矢公式的中间项：sin(half) * scaled + base
     */
    public static double haversine(double half, double scaled, double base) {
        return Math.sin(half) * scaled + base;
    }

    public static String appendAndBuild(long value, String suffix, StringBuilder builder) {
        // Appends to the caller's builder, which keeps the appended text; for example, 5 and "m"
        // on an empty builder return "5m".
        return builder.append(value).append(suffix).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String format(int value, String suffix) {
        return value + suffix;
    }
    // endregion
}
