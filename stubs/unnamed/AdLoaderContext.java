package unnamed;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 原生加载上下文）的内部类（在本包中名为 AdLoaderContext），只含本项目调用的成员；不联网，不出广告。
 */
public class AdLoaderContext {
    public MediationAdLoaderBaseFunction loader;
    public Object adContext;
    public Object adSlot;
}
