package unnamed;

import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 原生广告）的内部类（在本包中名为 NativeAdWrapper），只含本项目调用的成员；不联网，不出广告。
 */
public class NativeAdWrapper extends MediationNativeAd {
    public NativeUnifiedADData adData;
    public boolean released;
    public Object task;

    /** 替身从不出广告，无事可做。 */
    public void notifyClicked() {
    }
}
