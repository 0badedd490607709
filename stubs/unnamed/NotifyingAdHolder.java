package unnamed;

import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 原生广告）的内部类（在本包中名为 NotifyingAdHolder），只含本项目调用的成员；不联网，不出广告。
 */
public class NotifyingAdHolder extends MediationNativeAd {
}
