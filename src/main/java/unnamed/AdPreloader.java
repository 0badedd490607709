package unnamed;

import android.content.Context;

/**
 * 初始化后预加载插屏广告（与插屏关卡同一广告位），供之后的插屏关卡直接使用。
 */
public final class AdPreloader {
    public static final AdPreloader INSTANCE = new AdPreloader();
    public final ScreenEventRouter router = new ScreenEventRouter(4);

    /**
     * 预加载插屏广告位；广告位仍是占位值时加载器不会发起请求
     */
    public final void prepare(Context context, AdRequest settings) {
        if (context == null || settings == null) {
            return;
        }
        router.loadAd(context, "YOUR_INTERSTITIAL_SLOT_ID");
    }
}
