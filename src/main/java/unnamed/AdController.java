package unnamed;

import android.content.Context;

/**
 * 广告控制器：持有初始化配置与进行中的开屏加载；启动后把广告加载器交给 {@link AdGlobalConfig}。
 */
public final class AdController {
    public final AdConfig config;
    public final PendingLoadHolder loaderHolder = new PendingLoadHolder();
    public Context context;

    public AdController(AdConfig config) {
        this.config = config;
    }

    /**
     * 在主线程启动：记下上下文，并为门面准备加载器
     */
    public final void start(Context context) {
        this.context = context;
        if (AdGlobalConfig.loader == null) {
            // The full-screen cache is keyed by the interstitial slot (a YOUR_ placeholder keeps it
            // unused) and is the router the pre-loader fills; mode is the feedback dialog's setting.
            RequestOptions options = new RequestOptions();
            options.networkConfig.algorithm = "YOUR_INTERSTITIAL_SLOT_ID";
            options.adapterConfig = new NaviDataHolder();
            options.adapterConfig.startInfo = new AdSlot();
            options.adapterConfig.middleInfo = new FailureHelper(1);
            RouteOptions routeOptions = new RouteOptions(options);
            AdFeedbackManager.pendingAd = routeOptions.mode;
            AdGlobalConfig.loader = new AdLoadCoordinator(new AdLoader(routeOptions, AdPreloader.INSTANCE.router));
        }
    }
}
