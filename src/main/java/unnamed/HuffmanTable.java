/*
 * Publishes OkHttp's HPACK Huffman tables as public statics, read once during class
 * initialization.
 */
package unnamed;

import java.lang.reflect.Field;

import okhttp3.internal.http2.Huffman;

/**
 * HPACK 的 Huffman 码表（RFC 7541 附录 B）：CODES 为每个字节的码字，CODE_BIT_COUNTS 为码长（位）。
 * 两表是 OkHttp Huffman 的私有字段，这里在加载时经反射读出同一份数据。
 */
public final class HuffmanTable {
    public static final int[] CODES = (int[]) read("CODES");
    public static final byte[] CODE_BIT_COUNTS = (byte[]) read("CODE_BIT_COUNTS");

    private HuffmanTable() {
    }

    private static Object read(String name) {
        try {
            // getDeclaredField plus setAccessible are needed because the fields are private;
            // get(null) works because they are static.
            Field field = Huffman.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            // Thrown from a static initializer, this reaches callers as
            // ExceptionInInitializerError on first use of HuffmanTable.
            throw new IllegalStateException("Huffman table " + name + " not readable", e);
        }
    }
}
