package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okio.AsyncTimeout;

public final class ConnectionTimeout extends AsyncTimeout {
    public final ConnectionHolder connection;

    public ConnectionTimeout(ConnectionHolder connection) {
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
        // The connection is closed with error 9 before any ping is considered.
        this.connection.closeWithError(9);
        PingState state = this.connection.pingState;
        synchronized (state) {
            // No new ping while one is still unanswered. Otherwise one ping is counted and the
            // pong deadline is set 1,000,000,000 ns, one second, ahead.
            if (state.pongsReceived < state.pingsSent) {
                return;
            }
            ++state.pingsSent;
            state.pongDeadlineNanos = System.nanoTime() + 1000000000L;
        }
        state.queue.schedule(new TimeoutPingTask(StringFormatter.concat(new StringBuilder(), state.name, " ping"), state, 1), 0);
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
