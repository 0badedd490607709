/*
 * Lazily produces a connection's peer certificates. Each invoke reads the handshake from the
 * RealConnection and returns a new list of its certificates cast to X509Certificate.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import okhttp3.internal.connection.RealConnection;

public final class PeerCertificatesProvider extends Lambda implements Function0 {
    public final RealConnection connection;

    public PeerCertificatesProvider(RealConnection connection) {
        super(0);
        this.connection = connection;
    }

    @Override
    public final Object invoke() {
        Handshake handshake = this.connection.handshake();
        List<Certificate> peerCertificates = handshake.peerCertificates();
        // The capacity is the certificate count, so the list does not grow.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(peerCertificates, 10));
        for (Certificate certificate : peerCertificates) {
            // A certificate that is not X.509 would throw ClassCastException here.
            arrayList.add((X509Certificate) certificate);
        }
        return arrayList;
    }
}
