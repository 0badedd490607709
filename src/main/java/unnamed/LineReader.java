/*
 * Buffered line reader over a file stream that accepts only US-ASCII. It returns each line without
 * its LF, and without a CR directly before that LF. readLine scans the 8192-byte buffer first;
 * with no newline left, it spills the tail into a growable LineBuffer and keeps refilling until
 * one appears. Reads and close lock on the stream. close nulls the buffer so later reads throw.
 * End of stream before a newline throws EOFException, so a final unterminated line is never
 * returned.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public static final Charset ASCII_CHARSET = Charset.forName("US-ASCII");

    public byte[] buffer;

    public final Charset charset;

    public int limit;

    public final FileInputStream stream;

    public int position;

    public LineReader(FileInputStream fileInputStream, Charset charset) {
        // A null charset throws NullPointerException via throw null. Any charset other than
        // US-ASCII is rejected through FailureHelper.
        if (charset == null) {
            throw null;
        } else if (charset.equals(ASCII_CHARSET)) {
            this.stream = fileInputStream;
            this.charset = charset;
            this.buffer = new byte[8192];
        } else {
            FailureHelper.throwIllegalArgument("Unsupported encoding");
            throw null;
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] bArr = this.buffer;
            if (bArr == null) {
                throw new IOException("LineReader is closed");
            }
            // The buffer is refilled only once every buffered byte has been consumed.
            if (this.position >= this.limit) {
                int read = this.stream.read(bArr, 0, bArr.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.position = 0;
                this.limit = read;
            }
            for (int i = this.position; i != this.limit; i++) {
                byte[] bArr2 = this.buffer;
                if (bArr2[i] == 10) {
                    int i2 = this.position;
                    int end = i;
                    // Drop a trailing carriage return
                    if (i != i2 && bArr2[i - 1] == 13) {
                        end = i - 1;
                    }
                    String str = new String(bArr2, i2, end - i2, this.charset.name());
                    this.position = i + 1;
                    return str;
                }
            }
            // The slow path starts with a LineBuffer sized to the unread tail plus 80 bytes; for
            // example, 30 leftover bytes gives 110.
            LineBuffer lineBuffer = new LineBuffer(this, (this.limit - this.position) + 80, 1);
            while (true) {
                byte[] bArr3 = this.buffer;
                int i4 = this.position;
                lineBuffer.write(bArr3, i4, this.limit - i4);
                // limit is set to -1 before the refill. If the read throws, the next call sees
                // position >= limit and refills rather than re-reading bytes already copied.
                this.limit = -1;
                byte[] bArr4 = this.buffer;
                int read2 = this.stream.read(bArr4, 0, bArr4.length);
                if (read2 == -1) {
                    throw new EOFException();
                }
                this.position = 0;
                this.limit = read2;
                for (int i5 = 0; i5 != this.limit; i5++) {
                    byte[] bArr5 = this.buffer;
                    if (bArr5[i5] == 10) {
                        int i6 = this.position;
                        if (i5 != i6) {
                            lineBuffer.write(bArr5, i6, i5 - i6);
                        }
                        this.position = i5 + 1;
                        return lineBuffer.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            // Only the first close closes the stream; later calls do nothing.
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }
}
