package unnamed;

import android.util.Log;

/**
 * 共用的静态小工具：文本取值、广告日志、Base64 编解码与导航操作日志。
 */
public final class ByteCodec {

    // region 文本取值
    /**
     * 去掉首尾空白；空串与 null 返回 null
     */
    public static String trimToNull(String value) {
        return TextUtil.normalize(value);
    }

    public static String nullIfBlank(String value) {
        return TextUtil.normalize(value);
    }

    public static String normalize(String value) {
        return TextUtil.normalize(value);
    }

    /**
     * 为 null 或空白时返回缺省值
     */
    public static String orDefault(String value, String fallback) {
        return TextUtil.withDefault(value, fallback);
    }
    // endregion

    // region 广告日志
    /**
     * 记一条广告后台日志；消息为空时记缺省文本
     */
    public static void log(String message, String fallback) {
        Log.d("GroMore", orDefault(message, fallback));
    }

    /**
     * 标识脱敏：只保留首尾各 4 位
     */
    public static String mask(String value) {
        return DebugLog.mask(null, value);
    }

    /**
     * 按配置决定日志里的 OAID 是否脱敏
     */
    public static String formatOaid(AdRequest config, String oaid) {
        return DebugLog.mask(config, oaid);
    }
    // endregion

    // region 编码与导航日志
    /**
     * 前 length 个字节的 Base64 文本（不换行）
     */
    public static String encode(int length, byte[] data) {
        return android.util.Base64.encodeToString(data, 0, Math.min(length, data.length), android.util.Base64.NO_WRAP);
    }

    /**
     * Base64 文本还原为字节；null 或不是合法 Base64 时返回 null
     */
    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 记一条带标签的操作日志，例如 ("composite", "action:stopNavi")
     */
    public static void record(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debugLog(String tag, String message) {
        Log.d(tag, message);
    }
    // endregion
}
