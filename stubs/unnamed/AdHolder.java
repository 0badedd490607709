package unnamed;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.splash.SplashAD;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 开屏/插屏加载器）的内部类（在本包中名为 AdHolder），只含本项目调用的成员；不联网，不出广告。
 */
public class AdHolder extends MediationBaseAdBridge {
    public LiteAbstractAD ad;
    public SplashAD splashAd;
    public UnifiedInterstitialAD interstitial;
    public final AdState adState = new AdState();

    /** 加载状态。 */
    public static final class AdState {
        /** 是否已报过加载失败。 */
        public boolean notifyFail;

        public boolean hasNotifyFail() {
            return notifyFail;
        }
    }
}
