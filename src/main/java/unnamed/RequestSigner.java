/*
 * Supplies a millisecond timestamp, an MD5 signature over package name, timestamp and source, and
 * a client info query string for request headers.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 导航 SDK 网络请求的时间戳、签名与客户端信息头。
 */
public final class RequestSigner {
    private RequestSigner() {
    }

    /** 当前时间（毫秒）的文字。 */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** 签名：包名、时间戳与已排序的参数拼接后的 MD5（十六进制小写）。 */
    public static String sign(Context context, String timestamp, String source) {
        // The signed text is the package name, the timestamp and source joined by colons. source
        // is used exactly as passed, so any sorting has to happen before this call.
        String text = context.getPackageName() + ":" + timestamp + ":" + source;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte is masked to 0..255 and written as two lowercase hex digits, so the
                // 16-byte digest becomes 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the signature is an empty string instead of an exception.
            return "";
        }
    }

    /** 客户端信息头：平台、系统版本、机型与包名（withPackage 为否时不含包名）。 */
    public static String getXInfo(Context context, boolean withPackage) {
        // The output looks like platform=Android&os=SDK level&model=model name. Values are not
        // URL-encoded, so a model name containing spaces or "&" goes in unchanged.
        StringBuilder info = new StringBuilder("platform=Android&os=").append(Build.VERSION.SDK_INT)
                .append("&model=").append(Build.MODEL);
        if (withPackage) {
            info.append("&package=").append(context.getPackageName());
        }
        return info.toString();
    }
}
