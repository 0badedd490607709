package unnamed;

import android.view.View;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.kwad.sdk.api.KsFeedAd;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（快手信息流广告）的内部类（在本包中名为 KsFeedAdWrapper），只含本项目调用的成员；不联网，不出广告。
 */
public class KsFeedAdWrapper extends MediationBaseAdBridge {
    public KsFeedAd ad;
    public KsFeedAd feedAd;
    public View feedView;
    /** 发起请求的快手横幅/信息流加载助手。 */
    public KsBannerAdHelper helper;

    /** 替身从不出广告，无事可做。 */
    public void destroy() {
    }
}
