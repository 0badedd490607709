/*
 * Handles the result of a KsLoadManager draw-ad request. Each non-null KsDrawAd is wrapped in a
 * DrawViewLoader that carries the context, slot values and bidding flag, is sent a SparseArray of
 * values, and gets a KsInteractionListener. The bridge object from the owner's loader is then
 * collected for that ad. Whether ads are delivered or the request fails, the outcome always goes
 * back through owner.loader.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class KsDrawAdListener implements KsLoadManager.DrawAdListener {
    public final KsDrawHolder owner;
    public final Context context;
    public final MediationAdSlotValueSet slotValues;
    public final boolean bidding;

    public KsDrawAdListener(KsDrawHolder owner, Context context, MediationAdSlotValueSet slotValues, boolean bidding) {
        this.owner = owner;
        this.context = context;
        this.slotValues = slotValues;
        this.bidding = bidding;
    }

    @Override
    public void onDrawAdLoad(List<KsDrawAd> ksDrawAdList) {
        // owner.loader supplies the bridge for each ad and receives the final success or failure
        // notification.
        MediationAdLoaderBaseFunction loadFunction = this.owner.loader;
        if (ksDrawAdList != null && ksDrawAdList.size() != 0) {
            ArrayList<Object> gmAdList = new ArrayList<>();
            for (KsDrawAd ksDrawAd : ksDrawAdList) {
                if (ksDrawAd != null) {
                    // The bridge is requested once per ad, and that bridge, not the
                    // DrawViewLoader, is what gets added to the success list.
                    Function<SparseArray<Object>, Object> mGromoreBridge = loadFunction.getGMBridge();
                    DrawViewLoader drawViewLoader = new DrawViewLoader(loadFunction, mGromoreBridge);
                    drawViewLoader.contextRef = new WeakReference<>(this.context);
                    drawViewLoader.drawAd = ksDrawAd;
                    drawViewLoader.slotValueSet = this.slotValues;
                    drawViewLoader.bidding = this.bidding;

                    SparseArray<Object> sparseArray = new SparseArray<>();
                    // Key 8055 is true only when the interaction type equals 1, while key 8059
                    // holds InteractionTypeMapper's translation of the same type.
                    sparseArray.put(8055, drawViewLoader.drawAd.getInteractionType() == 1);
                    sparseArray.put(8059, InteractionTypeMapper.mapInteractionType(drawViewLoader.drawAd.getInteractionType()));
                    // ECPM is reported only under client bidding, and a negative value is clamped,
                    // so -5.0 is stored as 0.0.
                    if (drawViewLoader.isClientBidding()) {
                        double ecpm = drawViewLoader.drawAd.getECPM();
                        sparseArray.put(8016, Math.max(ecpm, 0.0));
                    }
                    sparseArray.put(8033, Boolean.TRUE);
                    drawViewLoader.notifyNativeValue(sparseArray);
                    drawViewLoader.drawAd.setAdInteractionListener(new KsInteractionListener(drawViewLoader));
                    gmAdList.add(mGromoreBridge);
                }
            }

            // The list can stay empty even for a non-empty input when every entry is null, and
            // that case fails with the same code and message as an empty result.
            if (gmAdList.size() > 0) {
                loadFunction.notifyAdSuccess(gmAdList);
            } else {
                // The message says the request succeeded but no ad is available.
                loadFunction.notifyAdFailed(80001, "请求成功，但无广告可用");
            }

        } else {
            loadFunction.notifyAdFailed(80001, "请求成功，但无广告可用");
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // SDK errors are forwarded with their original code and message.
        this.owner.loader.notifyAdFailed(errorCode, errorMsg);
    }
}
