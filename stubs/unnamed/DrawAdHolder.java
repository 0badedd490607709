package unnamed;

import com.kwad.sdk.api.KsDrawAd;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（快手 Draw 广告）的内部类（在本包中名为 DrawAdHolder），只含本项目调用的成员；不联网，不出广告。
 */
public class DrawAdHolder {
    public KsDrawAd ad;

    /** 替身从不出广告，无事可做。 */
    public void renderAd() {
    }
}
