/*
 * Runnable that registers the relay and a host view in the router's StateContainer, resolves a
 * splash placement, records a request status and asks the ad SDK to load one splash. The same
 * object is the SDK listener, so load errors return through onError. placementId is set in run and
 * read in onError, so it is still null if resolution threw.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.byazt.zh.AdNative;
import com.fenrizo.ads.gromore.GroMoreManager;

/**
 * SDK 就绪后加载开屏广告：登记中继与容器，解析广告位，向 SDK 请求；失败（广告位未配置、无广告）交给中继。
 */
public final class SplashShowTask implements Runnable, AdNative.SplashAdListener {
    /** 开屏加载的超时，毫秒 */
    public static final int LOAD_TIMEOUT_MILLIS = 3000;

    public final ScreenEventRouter router;
    public final Activity activity;
    public final ViewGroup container;
    public final AdLoader param;
    public final ListenerRelay relay;
    public final int kind;
    private String placementId;

    public SplashShowTask(ScreenEventRouter router, Activity activity, ViewGroup container, AdLoader param, ListenerRelay relay, int kind) {
        this.router = router;
        this.activity = activity;
        this.container = container;
        this.param = param;
        this.relay = relay;
        this.kind = kind;
    }

    @Override
    public void run() {
        ViewGroup host = container;
        // With no container, fall back to the activity's content view; if that is not a ViewGroup,
        // host stays null.
        if (host == null && activity != null) {
            View content = activity.findViewById(android.R.id.content);
            host = content instanceof ViewGroup ? (ViewGroup) content : null;
        }
        // router.target must be a StateContainer, or this cast throws ClassCastException.
        StateContainer state = (StateContainer) router.target;
        state.callback = relay;
        state.host = host;
        try {
            // Either call may throw IllegalStateException; it is reported through onError and no
            // load is requested.
            AdUtils.ensureInitialized();
            placementId = AdUtils.resolvePlacementId(AdUtils.slotId(param), null, "Splash");
        } catch (IllegalStateException e) {
            onError(-1, e.getMessage());
            return;
        }
        RewardSlot slot = new RewardSlot();
        slot.placementId = placementId;
        slot.adCount = 1;
        slot.supportDeepLink = true;
        // The size comes from the host's current layout; before layout both are 0, and with no
        // host the slot keeps its default size.
        if (host != null) {
            slot.width = host.getWidth();
            slot.height = host.getHeight();
        }
        slot.orientation = 1;
        slot.loadType = AdLoadType.LOAD;
        AdError info = GroMoreManager.createErrorInfo(1, 1, placementId);
        ((StatusSink) GroMoreManager.configLoader.eventSink).report(new AdStatusRecord(info));
        // The SDK gets this object as listener and a timeout of LOAD_TIMEOUT_MILLIS, which is 3000
        // ms.
        SdkHolder.sdkInstance.getAdManager().createAdNative(activity).loadSplashAd(slot, this, LOAD_TIMEOUT_MILLIS);
    }

    /** 开屏加载失败 */
    @Override
    public void onError(int code, String message) {
        String safeMessage = AdUtils.orDefault(message, "Splash load failed.");
        // Falls back to the configured slot id when run never resolved a placement.
        AdError info = GroMoreManager.createErrorInfo(1, 12, placementId != null ? placementId : AdUtils.slotId(param));
        info.code = code;
        info.message = safeMessage;
        ((StatusSink) GroMoreManager.configLoader.eventSink).report(new AdStatusRecord(info));
        // The relay receives the same substituted message that was recorded in the status.
        relay.fail(code, safeMessage);
    }
}
