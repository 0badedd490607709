/*
 * Starts one ad load for its loader. It rejects a null context or null slot settings, parses the
 * loader's ad unit id as a long, and builds a KsScene for a single ad that AdSceneConfigurer
 * configures. It then chooses the SDK load call from the slot's sub-type and origin type. Each
 * listener receives this helper, and every failure reported here goes to loader.notifyAdFailed
 * with code 80001.
 */
package unnamed;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsBannerLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import java.lang.ref.WeakReference;
import java.util.function.Function;

public final class KsBannerAdHelper {
    public final KsBannerLoader loader;
    public MediationAdSlotValueSet slotSettings;
    public WeakReference<Context> contextRef;
    public Function bridge;
    public boolean loaded;

    public KsBannerAdHelper(KsBannerLoader loader) {
        this.loader = loader;
    }

    public final void load(Context context, MediationAdSlotValueSet slotSettings) {
        if (context == null || slotSettings == null) {
            loader.notifyAdFailed(80001, "context is null or adSlotValueSet is null");
            return;
        }
        this.slotSettings = slotSettings;
        bridge = loader.getGMBridge();
        long adnId;
        try {
            // A null, empty or non-numeric id lands in the catch, and no load is started.
            adnId = Long.parseLong(loader.getAdnId());
        } catch (Exception e) {
            loader.notifyAdFailed(80001, "广告位id错误");
            return;
        }
        KsScene.Builder sceneBuilder = new KsScene.Builder(adnId).adNum(1);
        AdSceneConfigurer.configure(sceneBuilder, slotSettings, "BANNER");
        KsScene scene = sceneBuilder.build();
        // Sub-type 4 takes a feed load chosen by origin type 1 or 2; any other sub-type loads a
        // plain banner.
        if (slotSettings.getAdSubType() == 4) {
            int originType = slotSettings.getOriginType();
            if (originType == 1) {
                float expressWidth = slotSettings.getExpressWidth();
                if (expressWidth > 0.0f) {
                    // Converts the dp width to pixels, rounding half up: 360 × 3.0 + 0.5 = 1080.5,
                    // which truncates to 1080.
                    scene.setWidth((int) (expressWidth * context.getResources().getDisplayMetrics().density + 0.5f));
                }
                KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new ConfigFeedAdListener(this));
            } else if (originType == 2) {
                KsAdSDK.getLoadManager().loadNativeAd(scene, new KsNativeAdLoadListener(this));
            } else {
                loader.notifyAdFailed(80001, "广告类型错误");
            }
        } else {
            KsAdSDK.getLoadManager().loadBannerAd(scene, new BannerAdListener2(this));
        }
    }
}
