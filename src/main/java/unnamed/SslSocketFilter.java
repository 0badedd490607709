/*
 * Factory for OkHttp's DeferredSocketAdapter: matchesSocket answers whether a socket should use
 * the adapter, and create supplies a BcAlpnProvider for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.BouncyCastlePlatform;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class SslSocketFilter implements DeferredSocketAdapter.Factory
{
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket)
    {
        if (BouncyCastlePlatform.Companion.isSupported())
        {
            return false;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final SocketAdapter create(SSLSocket socket)
    {
        // A new provider is made on each call.
        return new BcAlpnProvider();
    }
}
