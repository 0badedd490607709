/*
 * Lazily produces a cleaned TLS certificate chain for OkHttp. When invoked, it asks the pinner's
 * CertificateChainCleaner to reduce the handshake's peer certificates to a chain for the address's
 * host, and returns that list.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class CertificateChainCheck extends Lambda implements Function0 {
   public final CertificatePinner pinner;
   public final Handshake handshake;
   public final Address address;

   public CertificateChainCheck(CertificatePinner pinner, Handshake handshake, Address address) {
      super(0);
      this.pinner = pinner;
      this.handshake = handshake;
      this.address = address;
   }

   @Override
   public final Object invoke() {
      CertificateChainCleaner cleaner = this.pinner.getCertificateChainCleaner$okhttp();
      try {
         return cleaner.clean(this.handshake.peerCertificates(), this.address.url().host());
      } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
         // Kotlin callers see the checked exception unchanged.
         throw CertificateChainCheck.<RuntimeException>sneakyThrow(e);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
