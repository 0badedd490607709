package unnamed;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

import java.lang.ref.WeakReference;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 原生加载器）的内部类（在本包中名为 NativeLoaderState），只含本项目调用的成员；不联网，不出广告。
 */
public class NativeLoaderState {
    public int bidding;
    public WeakReference<Context> contextRef;
    public MediationAdLoaderBaseFunction mediationLoader;
    public MediationAdSlotValueSet slot;
}
