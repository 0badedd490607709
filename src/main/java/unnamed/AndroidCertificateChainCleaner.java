/*
 * Turns a server certificate chain into the trusted chain by delegating to the Android trust
 * manager extensions, which verify it for the given host with the "RSA" auth type. A verification
 * failure reaches the caller as an SSLPeerUnverifiedException, thrown without a throws clause.
 * Equality and hashing use only the identity of the wrapped trust manager, so two cleaners over
 * the same manager compare equal.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;

public final class AndroidCertificateChainCleaner extends CertificateChainCleaner {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions trustManagerExtensions;

    public AndroidCertificateChainCleaner(
            X509TrustManager trustManager, X509TrustManagerExtensions trustManagerExtensions) {
        this.trustManager = Objects.requireNonNull(trustManager, "trustManager");
        this.trustManagerExtensions = trustManagerExtensions;
    }

    @Override
    public final List clean(List chain, String hostname) {
        Objects.requireNonNull(chain, "chain");
        Objects.requireNonNull(hostname, "hostname");
        // The list is copied into an array because the extensions API takes an array; the
        // zero-length seed lets toArray size the result.
        X509Certificate[] certsArray = (X509Certificate[]) chain.toArray(new X509Certificate[0]);

        try {
            List<X509Certificate> checkServerTrusted
                    = trustManagerExtensions.checkServerTrusted(certsArray, "RSA", hostname);

            return Objects.requireNonNull(checkServerTrusted, "trustManagerExtensions.checkServerTrusted returns null");
        } catch (CertificateException e) {
            SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
            // Keeps the original certificate error as the cause so callers can still inspect it.
            exception.initCause(e);
            throw sneakyThrow(exception);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AndroidCertificateChainCleaner
                && ((AndroidCertificateChainCleaner) other).trustManager == trustManager;
    }

    @Override
    public int hashCode() {
        // Identity hash agrees with equals, which compares the trust manager by reference.
        return System.identityHashCode(trustManager);
    }

    // Throws a checked exception without declaring it, as the overridden method does not declare one
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
