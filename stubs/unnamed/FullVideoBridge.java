package unnamed;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 全屏视频加载器）的内部类（在本包中名为 FullVideoBridge），只含本项目调用的成员；不联网，不出广告。
 */
public class FullVideoBridge extends MediationBaseAdBridge {
    public UnifiedInterstitialAD interstitial;
    public UnifiedInterstitialAD interstitialAd;
    public MediationAdLoaderBaseFunction loaderFunction;
    public UnifiedInterstitialMediaListener mediaListener;
    public Object rewardListener;
}
