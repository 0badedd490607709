/*
 * Forwards KsFeedAd interaction events to the wrapper's mGMAd bridge. For click, show and dislike,
 * it builds a SparseArray of callback parameters and applies it to the bridge. Only the leading
 * event code differs between them: 1009, 1008 and 1014. Download tips dialog events are not
 * forwarded.
 */
package unnamed;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.kwad.sdk.api.KsFeedAd;

public final class FeedAdListener implements KsFeedAd.AdInteractionListener {
    public final KsFeedAdWrapper wrapper;

    public FeedAdListener(KsFeedAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onAdClicked() {
        KsFeedAdWrapper wrapper = this.wrapper;
        // If mGMAd is null when the event arrives, the event is dropped without a trace.
        if (wrapper.mGMAd != null) {
            SparseArray<Object> params = new SparseArray<>();
            // The three callbacks differ only in this first argument, so it alone decides which
            // event the bridge receives.
            AdBridgeUtils.putCallbackParams(1009, params, -99999987, -99999985, Void.class);
            wrapper.mGMAd.apply(params);
        }
    }

    @Override
    public final void onAdShow() {
        KsFeedAdWrapper wrapper = this.wrapper;
        if (wrapper.mGMAd != null) {
            SparseArray<Object> params = new SparseArray<>();
            AdBridgeUtils.putCallbackParams(1008, params, -99999987, -99999985, Void.class);
            wrapper.mGMAd.apply(params);
        }
    }

    @Override
    public final void onDislikeClicked() {
        MediationBaseAdBridge baseAdBridge = this.wrapper;
        if (baseAdBridge.mGMAd != null) {
            SparseArray<Object> params = new SparseArray<>();
            AdBridgeUtils.putCallbackParams(1014, params, -99999987, -99999985, Void.class);
            baseAdBridge.mGMAd.apply(params);
        }
    }

    /**
     * Intentionally empty, like onDownloadTipsDialogDismiss below.
     */
    @Override
    public final void onDownloadTipsDialogShow() {
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }
}
