package unnamed;

import android.app.Activity;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 全屏视频加载器）的内部类（在本包中名为 GdtFullVideoBridge），只含本项目调用的成员；不联网，不出广告。
 */
public class GdtFullVideoBridge extends MediationBaseAdBridge {
    public UnifiedInterstitialAD interstitialAd;

    /** 加载全屏视频：替身不出广告，无事可做。 */
    public void loadAd(Activity activity) {
    }
}
