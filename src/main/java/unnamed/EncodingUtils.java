/*
 * Converts between strings and UTF-8 bytes, mapping null to empty in both directions, and
 * compresses a whole byte array with Deflate.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;

/**
 * 字节与 UTF-8 文本互转，以及日志数据的 Deflate 压缩。
 */
public final class EncodingUtils {
    private EncodingUtils() {
    }

    /**
     * UTF-8 字节；null 得到空数组。
     */
    public static byte[] stringToBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 按 UTF-8 解成文本；null 得到空串。
     */
    public static String bytesToText(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Deflate 压缩整段数据。
     */
    public static byte[] transformBytes(byte[] input) {
        // The default Deflater writes the zlib format with its header and checksum, not raw
        // deflate. Unlike the other methods, null input is not mapped: setInput throws
        // NullPointerException.
        Deflater deflater = new Deflater();
        deflater.setInput(input);
        // finish marks all input as given, so finished() turns true once every compressed byte has
        // been drained.
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            // Each pass copies exactly as many bytes as deflate put into the 1024-byte buffer.
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        // end releases the native memory at once instead of waiting for garbage collection.
        deflater.end();
        return out.toByteArray();
    }
}
