/*
 * Null-safe string helpers. normalize returns a trimmed value or null. withDefault returns the
 * value untrimmed unless it is null or blank.
 */
package unnamed;

/**
 * 文本小工具：去空白取值与缺省值。
 */
public final class TextUtil {
    /**
     * 去掉首尾空白；空串与 null 返回 null
     */
    public static String normalize(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /**
     * 为 null 或空白时返回缺省值
     */
    public static String withDefault(String value, String fallback) {
        return value == null || value.trim().isEmpty() ? fallback : value;
    }

    /**
     * Delegates to withDefault, so " a " comes back untrimmed.
     */
    public static String orDefault(String value, String fallback) {
        return withDefault(value, fallback);
    }
}
