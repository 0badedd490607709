package unnamed;

import com.kwad.sdk.api.KsLoadManager;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter 的内部快手信息流加载监听（在本包中名为 ConfigFeedAdListener），只含本项目调用的成员；不联网，不出广告。
 */
public final class ConfigFeedAdListener implements KsLoadManager.FeedAdListener {
    public final KsBannerAdHelper helper;

    public ConfigFeedAdListener(KsBannerAdHelper helper) {
        this.helper = helper;
    }

    /** 加载失败转给聚合加载器。 */
    @Override
    public void onError(int code, String msg) {
        helper.loader.notifyAdFailed(code, msg);
    }
}
