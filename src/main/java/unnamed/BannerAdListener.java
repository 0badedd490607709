/*
 * Relays click, close and show callbacks from a KsBannerAd to the mediation ad held by the bridge.
 * Each is packed as an event code in a fresh SparseArray and passed to mGMAd.apply. Show errors
 * are only logged, and callbacks are dropped while the bridge's mGMAd is null.
 */
package unnamed;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsBannerAd;

public final class BannerAdListener implements KsBannerAd.BannerAdInteractionListener {
    public final BannerAdBridge bridge;

    public BannerAdListener(BannerAdBridge bannerAdBridge) {
        this.bridge = bannerAdBridge;
    }

    @Override // com.kwad.sdk.api.KsBannerAd.BannerAdInteractionListener
    public final void onAdClicked() {
        MediationBaseAdBridge mediationBaseAdBridge = this.bridge;
        // With no mediation ad attached there is no receiver, so the event is discarded, not
        // queued.
        if (mediationBaseAdBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            // The three callbacks differ only in the event code written here: 1009 for click, 1014
            // for close and 1008 for show. The other keys and Void.class are the same in all
            // three.
            AdBridgeUtils.putEvent(1009, sparseArray, -99999987, -99999985, Void.class);
            mediationBaseAdBridge.mGMAd.apply(sparseArray);
        }
    }

    @Override // com.kwad.sdk.api.KsBannerAd.BannerAdInteractionListener
    public final void onAdClose() {
        MediationBaseAdBridge mediationBaseAdBridge = this.bridge;
        if (mediationBaseAdBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdBridgeUtils.putEvent(1014, sparseArray, -99999987, -99999985, Void.class);
            mediationBaseAdBridge.mGMAd.apply(sparseArray);
        }
    }

    @Override // com.kwad.sdk.api.KsBannerAd.BannerAdInteractionListener
    public final void onAdShow() {
        MediationBaseAdBridge mediationBaseAdBridge = this.bridge;
        if (mediationBaseAdBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdBridgeUtils.putEvent(1008, sparseArray, -99999987, -99999985, Void.class);
            mediationBaseAdBridge.mGMAd.apply(sparseArray);
        }
    }

    @Override // com.kwad.sdk.api.KsBannerAd.BannerAdInteractionListener
    public final void onAdShowError(int i, String str) {
        // Show errors never reach mGMAd; only the code and message go to the log under the
        // ksBanner tag.
        MediationApiLog.i("ksBanner", "onAdShowError code: " + i + " msg: " + str);
    }
}
