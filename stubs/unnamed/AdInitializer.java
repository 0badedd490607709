package unnamed;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（快手初始化）的内部类（在本包中名为 AdInitializer），只含本项目调用的成员；不联网，不出广告。
 */
public class AdInitializer {
    /** 初始化快手 SDK：替身不出广告，无事可做。 */
    public void init(Context context, MediationAdSlotValueSet slotSettings) {
    }
}
