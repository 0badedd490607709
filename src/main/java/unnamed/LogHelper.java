/*
 * Static helpers for the map core copy: info writes to logcat under the AMapCore tag, and hash
 * returns the MD5 hex of UTF-8 text.
 */
package unnamed;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 地图 SDK 内部复本的日志与签名摘要。
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void info(String message) {
        Log.i("AMapCore", message);
    }

    /**
     * MD5 的小写十六进制；失败时返回空串。
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes as two hex digits; for example, -1
                // becomes ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
