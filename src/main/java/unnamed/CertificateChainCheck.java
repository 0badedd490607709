package unnamed;

import kotlin.jvm.functions.Function0;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;

/**
 * Deferred step that returns the peer certificate chain, cleaned for the address host, for pinning
 * checks.
 */
public final class CertificateChainCheck extends Lambda implements Function0 {
   public final CertificatePinner pinner;
   public final Handshake handshake;
   public final Address address;

   public CertificateChainCheck(CertificatePinner pinner, Handshake handshake, Address address) {
      this.pinner = pinner;
      this.handshake = handshake;
      this.address = address;
      super(0);
   }

   @Override
   public final Object invoke() {
      CertificateChainCleaner cleaner = this.pinner.getCertificateChainCleaner$okhttp();
      return cleaner.clean(this.handshake.peerCertificates(), this.address.url().host());
   }
}
