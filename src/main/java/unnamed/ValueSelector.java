/*
 * Picks the first non-blank string, trimmed: selectDefault tries two values and select adds a
 * list. Example: select(" ", null, ["", " b "]) returns "b".
 */
package unnamed;

import java.util.List;

/**
 * 按顺序取第一个非空白的值。
 */
public final class ValueSelector {
    /**
     * 依次看 first、second 和 candidates，返回第一个非空白的值（已去首尾空白）；都没有时返回 null
     */
    public static String select(String first, String second, List<String> candidates) {
        String value = selectDefault(first, second);
        // A null list is treated as having no candidates.
        if (value != null || candidates == null) {
            return value;
        }
        for (String candidate : candidates) {
            String trimmed = TextUtil.normalize(candidate);
            if (trimmed != null) {
                return trimmed;
            }
        }
        return null;
    }

    public static String selectDefault(String first, String second) {
        String value = TextUtil.normalize(first);
        return value != null ? value : TextUtil.normalize(second);
    }
}
