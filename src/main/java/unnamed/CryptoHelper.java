/*
 * The two helpers treat null differently.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 日志加密链用到的字节编码：GZIP 压缩与 Base64 文本。
 */
public final class CryptoHelper {
    private CryptoHelper() {
    }

    /**
     * GZIP 压缩；失败时返回空数组。
     */
    public static byte[] encodeBytes(byte[] input) {
        // Null input gives an empty array, not null.
        if (input == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the GZIP stream before toByteArray, so the trailer is written
        // and the returned bytes are complete.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(input);
        } catch (Throwable e) {
            e.printStackTrace();
            return new byte[0];
        }
        return out.toByteArray();
    }

    /**
     * 不换行的 Base64 文本。
     */
    public static String encodeToText(byte[] input) {
        // Null gives null, unlike encodeBytes. NO_WRAP keeps the text free of line breaks.
        return input == null ? null : Base64.encodeToString(input, Base64.NO_WRAP);
    }
}
