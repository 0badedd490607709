package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okio.AsyncTimeout;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Stream;

public final class ConnectionTimeout extends AsyncTimeout {
    public final Http2Stream connection;

    public ConnectionTimeout(Http2Stream connection) {
        this.connection = connection;
    }

    @Override
    public final IOException newTimeoutException(IOException ioe) {
        SocketTimeoutException ste = new SocketTimeoutException("timeout");
        if (ioe != null) {
            ste.initCause(ioe);
        }
        return ste;
    }

    @Override
    public final void timedOut() {
        // The stream is closed with CANCEL (error 9 in the copy's numbering), then the connection
        // sends one degraded ping unless one is still unanswered; its pong is due one second later.
        this.connection.closeLater(ErrorCode.CANCEL);
        this.connection.getConnection().sendDegradedPingLater$okhttp();
    }

    public final void throwIfTimedOut() {
        // exit() is true when the deadline passed. The checked timeout exception is then thrown
        // without a throws clause.
        if (this.exit()) {
            throw sneakyThrow(this.newTimeoutException(null));
        }
    }

    // Throws the checked timeout exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
