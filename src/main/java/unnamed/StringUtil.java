package unnamed;

/**
 * 去掉首尾空白；空串与 null 返回 null。
 */
public final class StringUtil {
    public static String trimToNull(String value) {
        return TextUtil.normalize(value);
    }
}
