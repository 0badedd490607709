/*
 * Wraps the request body sink of an OkHttp exchange, counting the bytes written and holding them
 * to the declared content length; -1 means no limit. Write, flush and close failures, and a clean
 * close, all go through finish. finish reports the body to the exchange as request-complete
 * exactly once.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;
import okhttp3.internal.connection.Exchange;

public final class CountingSink extends ForwardingSink {
    public final long expectedContentLength;
    public long bytesReceived;
    public boolean completed;
    public boolean closed;
    public final Exchange exchange;

    public CountingSink(Exchange exchange, Sink delegate, long expectedBytes) {
        super(delegate);
        this.exchange = exchange;
        this.expectedContentLength = expectedBytes;
    }

    public final IOException finish(IOException exception) {
        boolean responseDone;
        // Later calls return the exception unchanged, so the exchange is told about the body only
        // once.
        if (this.completed) {
            return exception;
        }
        this.completed = true;
        long bytesReceived = this.bytesReceived;
        responseDone = false;
        return this.exchange.bodyComplete(bytesReceived, responseDone, true, exception);
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        if (this.closed) {
            return;
        }
        this.closed = true;
        long expected = this.expectedContentLength;
        // A short body is an error. With 10 bytes expected and 7 written, this throws before the
        // delegate is closed.
        if (expected != -1 && this.bytesReceived != expected) {
            throw new ProtocolException("unexpected end of stream");
        }
        try {
            super.close();
            finish(null);
        } catch (IOException e) {
            throw finish(e);
        }
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Flushable
    public final void flush() throws IOException {
        try {
            super.flush();
        } catch (IOException e) {
            throw finish(e);
        }
    }

    @Override // okio.ForwardingSink, okio.Sink
    public final void write(Buffer source, long byteCount) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        long expected = this.expectedContentLength;
        // The limit is checked before writing, so no bytes beyond it reach the delegate. With 10
        // bytes expected and 8 already written, a 3-byte write fails with "expected 10 bytes but
        // received 11".
        if (expected != -1 && this.bytesReceived + byteCount > expected) {
            StringBuilder message = new StringBuilder("expected ").append(expected).append(" bytes but received ");
            message.append(this.bytesReceived + byteCount);
            throw new ProtocolException(message.toString());
        }
        try {
            super.write(source, byteCount);
            // The count advances only after the delegate has accepted the bytes.
            this.bytesReceived += byteCount;
        } catch (IOException e) {
            throw finish(e);
        }
    }
}
