/*
 * Runnable that initializes ads on whatever thread runs it. It passes the application context and
 * the stored slot settings to the owning AdInitializer's init. Only after init returns does it
 * record this class with ModuleTracker.
 */
package unnamed;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public final class AdInitTask implements Runnable {
    public final AdInitializer owner;
    public final Context context;
    public final MediationAdSlotValueSet slotSettings;

    public AdInitTask(AdInitializer init, Context context, MediationAdSlotValueSet adSlotValueSet) {
        this.owner = init;
        this.context = context;
        this.slotSettings = adSlotValueSet;
    }

    @Override
    public final void run() {
        Context context = this.context;
        this.owner.init(context.getApplicationContext(), this.slotSettings);
        ModuleTracker.forClass(context.getApplicationContext(), AdInitTask.class.getName());
    }
}
