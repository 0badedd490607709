package unnamed;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 横幅/插屏）的内部类（在本包中名为 MediationSlot），只含本项目调用的成员；不联网，不出广告。
 * 一次广告位请求：bidder 为发起请求、接收成功/失败通知的聚合加载器。
 */
public class MediationSlot {
    public MediationAdLoaderBaseFunction bidder;
}
