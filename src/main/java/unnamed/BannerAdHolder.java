/*
 * Keeps the state of one interstitial ad request: the request, its slot values, a bridge function
 * and the ad once it has loaded. The listener handed to the SDK only handles errors, and it passes
 * each code and message to request.loader.notifyAdFailed, so request and its loader must be set
 * before an error can arrive.
 */
package unnamed;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.function.Function;

/**
 * 快手插屏的一次请求所持的状态：请求本身、广告位参数、聚合桥，以及加载到的插屏广告 ad。
 * callback 为交给快手 SDK 的加载监听：失败时向聚合加载器报告错误码与原因。
 */
public final class BannerAdHolder {
    public final KsInterstitialRequest request;
    public final MediationAdSlotValueSet slotValues;
    public final Function<SparseArray<Object>, Object> bridge;
    /** 已加载的快手插屏广告，未加载时为 null */
    public KsInterstitialAd ad;

    public final KsLoadManager.InterstitialAdListener callback = new KsLoadManager.InterstitialAdListener() {
        @Override
        public void onError(int code, String msg) {
            request.loader.notifyAdFailed(code, msg);
        }
    };

    public BannerAdHolder(KsInterstitialRequest request, MediationAdSlotValueSet slotValues, Function<SparseArray<Object>, Object> bridge) {
        this.request = request;
        this.slotValues = slotValues;
        this.bridge = bridge;
    }

    /** 广告位参数要求静音播放 */
    public boolean isMuted() {
        // A null slotValues counts as not muted, so the method never throws here.
        return slotValues != null && slotValues.isMuted();
    }
}
