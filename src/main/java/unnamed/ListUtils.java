package unnamed;

/**
 * 字符串截取小工具。
 */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * 从 start 起截到去掉末尾 count 个字符为止，例如 (1, 0, "a=1&") 得到 "a=1"。
     */
    public static String trimEnd(int count, int start, String text) {
        return text.substring(start, text.length() - count);
    }
}
