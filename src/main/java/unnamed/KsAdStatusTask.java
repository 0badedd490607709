/*
 * Answers one of two queries about the full-screen video ad held by a FullVideoLoader, reading the
 * loader's field at call time. Kind 0 yields an Integer readiness code, and any other kind yields
 * the ad's llsid extra as a String or null.
 */
package unnamed;

import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;

import java.util.concurrent.Callable;

public final class KsAdStatusTask implements Callable {
    public final int kind;
    public final FullVideoLoader loader;

    public KsAdStatusTask(FullVideoLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // 第一个case，检查AD是否启用
            case 0:
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader isReadyStatus");
                KsFullScreenVideoAd ad = loader.fullScreenVideoAd;
                if (ad == null || !ad.isAdEnable()) {
                    return 4;
                } else {
                    return 2;
                }

            // 第二个case，获取广告的媒体额外信息
            default:
                try {
                    BaseKSAd baseAd = loader.fullScreenVideoAd;
                    if (baseAd != null) {
                        Object llsid = baseAd.getMediaExtraInfo().get("llsid");
                        if (llsid != null) {
                            return llsid.toString();
                        }
                    }
                } catch (Throwable e) {
                    // Ignored error
                }
                // Reached when the ad or its llsid entry is missing or when any Throwable was
                // caught, so callers must accept null.
                return null;
        }
    }
}
