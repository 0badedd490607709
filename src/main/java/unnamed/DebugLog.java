/*
 * Writes debug log lines and masks identifiers before they are logged.
 */
package unnamed;

import android.util.Log;

/**
 * 调试日志与日志里的标识脱敏。
 */
public final class DebugLog {
    /**
     * 调试配置下原样返回；否则只保留首尾各 4 位，例如 "1234abcd5678" 记为 "1234****5678"
     */
    public static String mask(AdRequest request, String value) {
        // A null value becomes the text "null". When AdLog reports logging enabled for the
        // request, the value is returned unmasked.
        if (value == null || AdLog.isEnabled(request)) {
            return String.valueOf(value);
        }
        // Values of 8 characters or fewer are fully hidden, since keeping 4 at each end would show
        // all of them.
        if (value.length() <= 8) {
            return "****";
        }
        return value.substring(0, 4) + "****" + value.substring(value.length() - 4);
    }

    public static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    public static void print(String tag, String message) {
        Log.d(tag, message);
    }
}
