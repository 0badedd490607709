/*
 * Reports the outcome of GDT ad SDK startup to the adapter configuration. It passes status 1 on
 * success or 0 on failure, together with the creator's start time and the current time.
 */
package unnamed;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtInitCallback implements GDTAdSdk.OnStartListener {
    public final GdtAdapterConfiguration configuration;
    public final long startTime;

    public GdtInitCallback(GdtAdapterConfiguration configuration, long startTime) {
        this.configuration = configuration;
        this.startTime = startTime;
    }

    @Override
    public final void onStartFailed(Exception exception) {
        this.configuration.notifyInitTime(0, this.startTime, System.currentTimeMillis());
    }

    @Override
    public final void onStartSuccess() {
        this.configuration.notifyInitTime(1, this.startTime, System.currentTimeMillis());
    }
}
