package unnamed;

import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 插屏结果）的内部类（在本包中名为 AdResult），只含本项目调用的成员；不联网，不出广告。
 */
public class AdResult {
    public final int kind;
    public Function<SparseArray<Object>, Object> dispatcher;
    public UnifiedInterstitialAD interstitialAd;

    public AdResult(int kind) {
        this.kind = kind;
    }
}
