/*
 * Receives Kuaishou native ad load results and reports them to the mediation loader held by
 * KsBannerAdHelper. An error is passed through with its code and message, and a null or empty list
 * is reported as failure code 80001. Otherwise only the first non-null ad is wrapped in a
 * Dismisser and reported as success.
 */
package unnamed;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

/** 快手原生广告加载监听，把结果转交给 {@link KsBannerAdHelper} 的加载器。 */
public final class KsNativeAdLoadListener implements KsLoadManager.NativeAdListener {
    public final KsBannerAdHelper loader;

    public KsNativeAdLoadListener(KsBannerAdHelper loader) {
        this.loader = loader;
    }

    @Override
    public final void onError(int i, String s) {
        loader.loader.notifyAdFailed(i, s);
    }

    @Override
    public final void onNativeAdLoad(List<KsNativeAd> list) {
        MediationAdLoaderBaseFunction loader = this.loader.loader;
        if (list == null || list.isEmpty()) {
            loader.notifyAdFailed(80001, "load\u6210\u529f\uff0clist\u4e3a\u7a7a");
            return;
        }
        // If every element is null, neither success nor failure is reported.
        for (KsNativeAd nativeAd : list) {
            if (nativeAd != null) {
                loader.notifyAdSuccess(
                        new Dismisser(this.loader, nativeAd, this.loader.slotSettings, this.loader.bridge),
                        this.loader.bridge);
                break;
            }
        }
    }
}
