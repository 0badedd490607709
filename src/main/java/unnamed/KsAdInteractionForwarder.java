/*
 * Forwards KsNativeAd show and click callbacks to the mediation bridge as parameter arrays built
 * by AdBridgeUtils.putEvent, event 1008 for a show and 1009 for a click, applied to mGMAd. The
 * download dialog hooks do nothing, and handleDownloadDialog returns false.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.kwad.sdk.api.KsNativeAd;

public final class KsAdInteractionForwarder implements KsNativeAd.AdInteractionListener {
    public final Dismisser adBridge;

    public KsAdInteractionForwarder(Dismisser dismisser) {
        this.adBridge = dismisser;
    }

    @Override
    public final boolean handleDownloadDialog(final DialogInterface.OnClickListener dialogClickListener) {
        return false;
    }

    @Override
    public final void onAdClicked(View view, KsNativeAd ad) {
        MediationBaseAdBridge bridge = this.adBridge;
        // With no mGMAd attached the click is dropped.
        if (bridge.mGMAd != null) {
            // A fresh array per event keeps parameters from leaking between calls.
            SparseArray<Object> params = new SparseArray<>();
            AdBridgeUtils.putEvent(1009, params, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(params);
        }

    }

    @Override
    public final void onAdShow(KsNativeAd ad) {
        MediationBaseAdBridge bridge = adBridge;
        // Same guard as for clicks: with no mGMAd, no event is sent.
        if (bridge.mGMAd != null) {
            SparseArray<Object> params = new SparseArray<>();
            AdBridgeUtils.putEvent(1008, params, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(params);
        }
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }

    @Override
    public final void onDownloadTipsDialogShow() {
    }
}
