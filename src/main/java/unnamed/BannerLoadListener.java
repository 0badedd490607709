package unnamed;

import com.byazt.zh.AdNative;
import com.fenrizo.ads.gromore.GroMoreManager;

/**
 * 模板横幅的 SDK 加载监听：失败报给加载协调器的监听并发出错误码为失败码的状态记录。
 */
public final class BannerLoadListener implements AdNative.NativeExpressAdListener {
    public final AdLoadCoordinator loader;
    public final String placementId;

    public BannerLoadListener(AdLoadCoordinator loader, String placementId) {
        this.loader = loader;
        this.placementId = placementId;
    }

    @Override
    public void onError(int code, String message) {
        // The fallback text is used so that listeners and the status record always get a message
        // to show.
        String safeMessage = AdUtils.orDefault(message, "Banner load failed.");
        ((FeedbackCallback) loader.listener).onError(code, safeMessage);
        AdError info = GroMoreManager.createErrorInfo(6, 12, placementId);
        // The error info built for this placement takes the SDK's code and the cleaned message in
        // place of its own values.
        info.code = code;
        info.message = safeMessage;
        loader.dispatch(new AdStatusRecord(info));
    }
}
