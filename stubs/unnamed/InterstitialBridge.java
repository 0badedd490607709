package unnamed;

import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 插屏）的内部类（在本包中名为 InterstitialBridge），只含本项目调用的成员；不联网，不出广告。
 */
public class InterstitialBridge {
    public Function<SparseArray<Object>, Object> callback;
    public UnifiedInterstitialAD interstitialAd;
    public GdtVideoBridge videoBridge;
}
