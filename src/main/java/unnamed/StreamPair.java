/*
 * Pairs an Okio source and sink with the OkHttp Exchange they belong to. Closing does not close
 * the streams directly; instead it reports the body as complete to the exchange, with -1 bytes and
 * no exception.
 */
package unnamed;

import java.io.Closeable;

import okio.BufferedSink;
import okio.BufferedSource;
import okhttp3.internal.connection.Exchange;

public final class StreamPair implements Closeable {
    public final BufferedSource source;
    public final BufferedSink sink;
    public final Exchange connection;

    public StreamPair(BufferedSource source, BufferedSink sink, Exchange connection) {
        this.connection = connection;
        this.source = source;
        this.sink = sink;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        connection.bodyComplete(-1L, true, true, null);
    }
}
