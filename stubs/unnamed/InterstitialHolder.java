package unnamed;

import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 插屏）的内部类（在本包中名为 InterstitialHolder），只含本项目调用的成员；不联网，不出广告。
 */
public class InterstitialHolder {
    public Function<SparseArray<Object>, Object> dispatcher;
    public UnifiedInterstitialAD interstitialAd;
    public AdResult result;
}
