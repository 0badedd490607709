package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class ConvertedResponseBody extends ResponseBody {
    public final MediaType mediaType;
    public final long length;

    public ConvertedResponseBody(MediaType mediaType, long length) {
        this.mediaType = mediaType;
        this.length = length;
    }

    @Override
    public final MediaType contentType() {
        final MediaType mt = this.mediaType;
        return mt;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    /**
     * source always throws, so this body only reports its type and length; callers must never read
     * its bytes.
     */
    @Override
    public final BufferedSource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
