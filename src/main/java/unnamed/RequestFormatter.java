/*
 * Joins the parts that remain with "|" and returns null when none remain, which includes a call
 * with no arguments.
 */
package unnamed;

/**
 * 把几段请求标识用 "|" 连起来，空白段跳过；都为空时返回 null。
 */
public final class RequestFormatter {
    public static String format(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            String value = TextUtil.normalize(part);
            // A part for which normalize returns null is left out, so with parts a, a skipped part
            // and b the result is "a|b" with no doubled separator.
            if (value != null) {
                if (sb.length() > 0) {
                    sb.append('|');
                }
                sb.append(value);
            }
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
