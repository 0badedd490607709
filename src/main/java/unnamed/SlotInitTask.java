/*
 * Runnable for a deferred slot load. When run, it calls the loader with the stored context and
 * slot value set. It then calls AsyncUtils.saveGdtSample with that context and this class's fully
 * qualified name.
 */
package unnamed;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

public final class SlotInitTask implements Runnable {
    public final SlotLoader loader;
    public final Context context;
    public final MediationAdSlotValueSet slotValues;

    public SlotInitTask(SlotLoader loader, Context context, MediationAdSlotValueSet slotValues) {
        this.loader = loader;
        this.context = context;
        this.slotValues = slotValues;
    }

    @Override
    public final void run() {
        MediationAdSlotValueSet valueSet = slotValues;
        SlotLoader loader = this.loader;
        Context ctx = context;
        loader.load(ctx, valueSet);
        AsyncUtils.saveGdtSample(ctx, SlotInitTask.class.getName());
    }
}
