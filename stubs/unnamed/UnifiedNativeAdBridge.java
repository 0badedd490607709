package unnamed;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 原生广告）的内部类（在本包中名为 UnifiedNativeAdBridge），只含本项目调用的成员；不联网，不出广告。
 */
public class UnifiedNativeAdBridge {
    public final AdLoaderContext loaderContext;
    public final NativeUnifiedADData adData;
    public final Object adContext;
    public final Object adSlot;

    public UnifiedNativeAdBridge(AdLoaderContext loaderContext, NativeUnifiedADData adData, Object adContext, Object adSlot) {
        this.loaderContext = loaderContext;
        this.adData = adData;
        this.adContext = adContext;
        this.adSlot = adSlot;
    }
}
