/*
 * Wraps an OkHttp response body so its content is read through a ProgressSourceForwarder built
 * around the delegate's source, while content type, length and closing go straight to the
 * delegate. The buffered source is created once in the constructor and returned by every source()
 * call, so all reads share one buffer.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ForwardingResponseBody extends ResponseBody {
  public final ResponseBody delegate;
  public final BufferedSource bufferedSource;
  public IOException readException;

  public ForwardingResponseBody(
          final ResponseBody responseBody) {
    this.delegate = responseBody;
    this.bufferedSource =
            Okio.buffer(
                    new ProgressSourceForwarder(
                            this, responseBody.source()));
  }

  @Override
  public final BufferedSource source() {
    return bufferedSource;
  }

  @Override
  public final MediaType contentType() {
    return delegate.contentType();
  }

  @Override
  public final long contentLength() {
    return delegate.contentLength();
  }

  @Override
  public final void close() {
    delegate.close();
  }

}
