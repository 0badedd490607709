package unnamed;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 加载器）的内部类（在本包中名为 SlotLoader），只含本项目调用的成员；不联网，不出广告。
 */
public class SlotLoader {
    /** 加载：替身不出广告，无事可做。 */
    public void load(Context context, MediationAdSlotValueSet slotValues) {
    }
}
