/*
 * Socket adapter for OkHttp's BouncyCastle platform that reads and writes ALPN protocols on
 * BouncyCastle TLS sockets. Whether it is supported depends on whether the BouncyCastle platform
 * reports itself supported. It supplies no trust manager and matches no socket factory. A
 * negotiated protocol that is missing or empty is reported as null.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;
import okhttp3.internal.platform.BouncyCastlePlatform;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.SocketAdapter;

public final class BcAlpnProvider implements SocketAdapter {
    public static final SslSocketFilter factory = new SslSocketFilter();

    @Override
    public final X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        return null;
    }

    @Override
    public final boolean isSupported() {
        return BouncyCastlePlatform.Companion.isSupported();
    }

    @Override
    public final boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        return false;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return false;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        // The cast assumes a BouncyCastle socket, so any other SSLSocket causes a
        // ClassCastException.
        BCSSLSocket bcSocket = (BCSSLSocket) sslSocket;
        String negotiated = bcSocket.getApplicationProtocol();
        // Null and the empty string both mean that no protocol was agreed, and both give null.
        if (negotiated != null && !negotiated.equals("")) {
            return negotiated;
        }
        return null;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        // Calling getClass() on the list throws NullPointerException at once if protocols is null.
        protocols.getClass();
        if (!matchesSocket(sslSocket)) {
            return;
        }
        BCSSLSocket bcSocket = (BCSSLSocket) sslSocket;
        BCSSLParameters params = bcSocket.getParameters();
        // Platform.alpnProtocolNames turns OkHttp's protocol list into the ALPN name strings that
        // are stored in the socket parameters.
        List filtered = Platform.Companion.alpnProtocolNames(protocols);
        params.setApplicationProtocols((String[]) filtered.toArray(new String[0]));
        // The parameters are fetched, given the protocol names, and then passed back to the socket
        // through setParameters.
        bcSocket.setParameters(params);
    }
}
