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
}
