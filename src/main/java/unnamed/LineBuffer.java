/*
 * Byte buffer for one line that spans several reads of LineReader.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * LineReader 跨越多次读入的一行的缓冲：toString 去掉行尾的回车，并按读取器的字符集解码。
 */
public final class LineBuffer extends ByteArrayOutputStream {
    public final LineReader reader;

    public LineBuffer(LineReader reader, int size, int kind) {
        super(size);
        this.reader = reader;
    }

    @Override
    public String toString() {
        // Only one trailing carriage return is dropped: "ab\r" with count 3 decodes two bytes to
        // "ab", and an empty buffer gives "".
        int length = (this.count > 0 && this.buf[this.count - 1] == '\r') ? this.count - 1 : this.count;
        return new String(this.buf, 0, length, this.reader.charset);
    }
}
