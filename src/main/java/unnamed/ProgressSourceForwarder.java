/*
 * Passes reads straight through to the wrapped source and records any IOException on the owning
 * response body, so the owner can still see the failure after the reader has caught it.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * ForwardingResponseBody 的读取转发：读取时的 IOException 先记在响应体的 readException 上再抛出。
 */
public final class ProgressSourceForwarder extends ForwardingSource {
    public final ForwardingResponseBody owner;

    public ProgressSourceForwarder(ForwardingResponseBody owner, Source delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (IOException e) {
            // The same exception is rethrown after being stored, so reads behave as before.
            // readException keeps only the latest failure.
            owner.readException = e;
            throw e;
        }
    }
}
