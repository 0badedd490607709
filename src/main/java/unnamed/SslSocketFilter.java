package unnamed;

import javax.net.ssl.SSLSocket;

public final class SslSocketFilter implements SocketFilter
{
    /**
     * Returns false whether or not ALPN is enabled, so this filter accepts no socket.
     */
    @Override
    public final boolean accepts(SSLSocket sslSocket)
    {
        if (AlpnConfig.enabled)
        {
            return false;
        }
        else
        {
            return false;
        }
    }

    /**
     * Builds a new BcAlpnProvider on every call; the socket argument is not read.
     */
    @Override
    public final ConnectionProvider createConnection(SSLSocket socket)
    {
        return new BcAlpnProvider();
    }
}
