/*
 * Starts an interstitial ad load through KsAdSDK for one mediation loader. It parses the loader's
 * ad unit id, builds a scene configured for the interstitial slot, and gives the SDK the callback
 * of a holder that keeps this request, the slot values and the loader's bridge.
 */
package unnamed;

import com.bytedance.msdk.adapter.ks.KsInterstitialLoader;
import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public final class KsInterstitialRequest {
    public final KsInterstitialLoader loader;
    public boolean loaded;

    public KsInterstitialRequest(KsInterstitialLoader loader) {
        this.loader = loader;
    }

    public final void loadAd(MediationAdSlotValueSet mediationAdSlotValueSet) {
        MediationAdLoaderBaseFunction adLoader = loader;
        long adnId;
        try {
            // An id that does not parse as a number fails the load with code 80001 and returns
            // before any scene is built or request sent.
            adnId = Long.valueOf(adLoader.getAdnId());
        } catch (Exception e) {
            adLoader.notifyAdFailed(80001, "代码位不合法");
            return;
        }
        KsScene.Builder builder = new KsScene.Builder(adnId);
        AdSceneConfigurer.configure(builder, mediationAdSlotValueSet, "INTERSTITIAL");
        KsScene scene = builder.build();
        BannerAdHolder callback = new BannerAdHolder(this, mediationAdSlotValueSet, adLoader.getGMBridge());
        MediationApiLog.i("TMe", "ks_KsInterstitialLoader loadAd");
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, callback.callback);
    }
}
