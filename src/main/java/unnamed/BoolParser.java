/*
 * Trims the value, then accepts "1" or "0" only as exact text and "true" or "false" in any case.
 * So " TRUE " gives true, while "yes" or "2" give the default.
 */
package unnamed;

/**
 * 配置里的开关值："1"/"true" 为真，"0"/"false" 为假，其余取默认值。
 */
public final class BoolParser {
    private BoolParser() {
    }

    public static boolean parseBool(String value, boolean defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String text = value.trim();
        if ("1".equals(text) || "true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("0".equals(text) || "false".equalsIgnoreCase(text)) {
            return false;
        }
        return defaultValue;
    }
}
