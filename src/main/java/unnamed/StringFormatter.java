package unnamed;

/**
 * 合并后的静态工具方法（字符串拼接、插值等）
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /**
     * 线性插值：(a - b) * f + c
     */
    public static float interpolate(float a, float b, float f, float c) {
        return (a - b) * f + c;
    }

    /**
     * 去掉首尾若干字符：从 start 起截到倒数第 trimEnd 个字符之前，如 formatCity(1, 0, "北京市") 得 "北京"
     */
    public static String formatCity(int trimEnd, int start, String text) {
        return text.substring(start, text.length() - trimEnd);
    }

    // region 出行
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * 倒数第 n 个元素：fromEnd(list, 1) 为最后一个
     */
    public static Object fromEnd(java.util.List list, int n) {
        return list.get(list.size() - n);
    }

    /**
     * 路线偏好值在偏好表中的序号（见 GeoMath.ROUTE_PREFERENCES）
     */
    public static int preferenceOrdinal(int preference) {
        return preference >= 0 && preference < GeoMath.ROUTE_PREFERENCES.length ? preference : 0;
    }

    /**
     * 发起导航的结果码转提示：1 已发起（无提示），2 Key 缺失，3 坐标无效，其余为发起失败
     */
    public static int toMessageCode(int code) {
        switch (code) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return 3;
        }
    }
    // endregion

    // region 广告
    /**
     * 广告类型（1 开屏、2 激励视频、3 全屏/插屏、4 横幅、5 信息流、6 Draw）对应的 key 分类：
     * 0 开屏、1 视频、2 插屏（half）、3 横幅、4 与 5 信息流；其他值返回 -1
     */
    public static int categoryOf(int code) {
        return code >= 1 && code <= 6 ? code - 1 : -1;
    }
    // endregion

    // region 权限与任务
    /**
     * 以 text 开头的 StringBuilder
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * 任务优先级：数值越大越先执行
     */
    public static int priorityOf(int level) {
        return level;
    }
    // endregion
}
