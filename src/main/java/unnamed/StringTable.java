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
     * 取首字符之后的部分按 Base64 还原为 UTF-8 文本；null、过短或非法时返回空串。
     */
    public static String decode(String text) {
        if (text == null || text.length() < 2) {
            return "";
        }
        try {
            return new String(Base64.decode(text.substring(1), Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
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
        int length = Math.min(bytes.length, 255);
        out.write(length);
        out.write(bytes, 0, length);
    }
}
