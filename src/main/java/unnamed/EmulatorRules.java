/*
 * Holds lowercase marker lists for Build values and system properties, plus the helpers that match
 * against them. checkValue normalizes a value and looks for any marker as a substring. On a match
 * it adds the weight and the original value to a RiskReport. Because matching is by substring, a
 * short marker such as "nox" hits any value that contains it.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

/**
 * 启动检测的比对规则：各项 Build 取值与系统属性里常见的模拟器标记，以及比对用的小工具。
 * 标记均为小写，比对前取值先经 {@link #normalize} 转成小写。
 */
public final class EmulatorRules {
    public static final String[] FINGERPRINT_MARKERS = {"generic/", "generic_x86", "unknown", "emulator", "sdk_gphone", "vbox86", "ttvm", "nox"};
    public static final String[] MODEL_MARKERS = {"google_sdk", "emulator", "android sdk built for", "sdk_gphone", "genymotion", "droid4x", "nox", "mumu", "bluestacks", "tiantian"};
    public static final String[] MANUFACTURER_MARKERS = {"genymotion", "unknown", "nox", "bluestacks", "mumu", "tiantian"};
    public static final String[] HARDWARE_MARKERS = {"goldfish", "ranchu", "vbox86", "nox", "ttvm", "qemu", "android_x86"};
    public static final String[] PRODUCT_MARKERS = {"sdk_", "google_sdk", "vbox86p", "emulator", "simulator", "nox", "ttvm", "droid4x"};
    public static final String[] BOARD_MARKERS = {"goldfish", "ranchu", "nox", "vbox", "ttvm"};
    public static final String[] PROPERTY_MARKERS = {"goldfish", "ranchu", "vbox86", "qemu", "emulator", "sdk_gphone", "genymotion", "nox", "ttvm", "bluestacks"};

    /**
     * 取值含任一标记时按权重记入报告，记下原始取值
     */
    public static void checkValue(RiskReport report, String name, String value, String[] markers, int weight) {
        // Example: a model of " Android SDK built for x86 " becomes "android sdk built for x86"
        // and matches a MODEL_MARKERS entry.
        if (containsAny(normalize(value), markers)) {
            // The original value is recorded, not the lowercased one.
            RiskReport.add(report, name, weight, value == null ? "" : value);
        }
    }

    /**
     * 去空白并转小写；空串与 null 返回 null
     */
    public static String normalize(String value) {
        String trimmed = EmulatorSignals.trimToNull(value);
        // Locale.ROOT keeps lowercasing the same on every device locale; under a Turkish locale,
        // "I" would otherwise become a dotless "ı" and miss markers.
        return trimmed == null ? null : trimmed.toLowerCase(Locale.ROOT);
    }

    /**
     * 文本含任一标记时为 true；文本为 null 时为 false
     */
    public static boolean containsAny(String text, String... markers) {
        if (text == null || markers == null) {
            return false;
        }
        for (String marker : markers) {
            // Null or empty markers are skipped, since an empty marker would match any text.
            if (marker != null && !marker.isEmpty() && text.contains(marker)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 以逗号连接各项
     */
    public static String join(List<?> values) {
        StringBuilder builder = new StringBuilder();
        for (Object value : values) {
            // A comma goes before every item after the first, so [a, b] gives "a,b" and an empty
            // list gives "".
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(value);
        }
        return builder.toString();
    }
}
