package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BcAlpnProvider implements AlpnSupport {
    public static final BcAlpnProviderFactory factory = new BcAlpnProviderFactory();

    @Override
    public final X509TrustManager getTrustManager(SSLSocketFactory sslSocketFactory) {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return BcState.enabled;
    }

    @Override
    public final boolean isTrustManagerSupported(SSLSocketFactory sslSocketFactory) {
        return false;
    }

    @Override
    public final boolean supportsAlpn(SSLSocket sslSocket) {
        return false;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        // Any socket other than a BCSSLSocket throws ClassCastException. An empty protocol is
        // returned as null, the same as no negotiated protocol.
        BCSSLSocket bcSocket = (BCSSLSocket) sslSocket;
        String negotiated = bcSocket.getApplicationProtocol();
        if (negotiated != null && !negotiated.equals("")) {
            return negotiated;
        }
        return null;
    }

    @Override
    public final void setApplicationProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        // Throws NullPointerException on null protocols before any other check.
        protocols.getClass();
        if (!supportsAlpn(sslSocket)) {
            return;
        }
        BCSSLSocket bcSocket = (BCSSLSocket) sslSocket;
        BCSSLParameters params = bcSocket.getParameters();
        Logger logger = Logger.instance;
        // Protocols are filtered before they are set. The edited parameters take effect only when
        // passed back through setParameters.
        List filtered = ActivityUtils.filterProtocols(protocols);
        params.setApplicationProtocols((String[]) filtered.toArray(new String[0]));
        bcSocket.setParameters(params);
    }
}
