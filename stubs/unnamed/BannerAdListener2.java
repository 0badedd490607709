package unnamed;

import com.kwad.sdk.api.KsLoadManager;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter 的内部快手横幅加载监听（在本包中名为 BannerAdListener2），只含本项目调用的成员；不联网，不出广告。
 */
public final class BannerAdListener2 implements KsLoadManager.BannerAdListener {
    public final KsBannerAdHelper helper;

    public BannerAdListener2(KsBannerAdHelper helper) {
        this.helper = helper;
    }

    /** 加载失败转给聚合加载器。 */
    @Override
    public void onError(int code, String msg) {
        helper.loader.notifyAdFailed(code, msg);
    }
}
