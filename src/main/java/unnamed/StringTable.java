/*
 * Static string helpers: an identity decode, UTF-8 Base64 encoding without line breaks, and a
 * writer for strings with a one-byte length prefix.
 */
package unnamed;

import android.util.Base64;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 地图 SDK 内部复本用的字符串编码：Base64 文本与带长度前缀的字符串写出。
 */
public final class StringTable {
    private StringTable() {
    }

    /**
     * 地图 SDK 复本里被隐藏的字符串原样返回，不做还原；这些字符串只用在连不到的高德服务请求上。
     */
    public static String decode(String text) {
        return text;
    }

    /**
     * UTF-8 字节的不换行 Base64；null 返回 null。
     */
    public static String encode(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * 先写 1 字节长度（最多 255），再写 UTF-8 字节；null 只写长度 0。
     */
    public static void writeString(OutputStream out, String text) throws IOException {
        if (text == null) {
            out.write(0);
            return;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Longer strings are cut at 255 bytes; for example, 300 UTF-8 bytes write length 255
        // followed by the first 255 bytes.
        int length = Math.min(bytes.length, 255);
        // OutputStream.write(int) writes only the low byte, which is why the length is capped at
        // 255.
        out.write(length);
        out.write(bytes, 0, length);
    }
}
