/*
 * Accepts when the device type lookup gives 1 or when flag is set. A failed lookup counts as -1,
 * so only flag decides in that case.
 */
package unnamed;

import android.content.Context;

public final class DeviceCheck extends FilterChain {
    public final Context context;
    public final boolean flag;

    public DeviceCheck(final Context context, final boolean flag) {
        this.context = context;
        this.flag = flag;
    }

    @Override
    public final boolean acceptsSelf() {
        final Context context = this.context;
        int deviceType = -1;
        try {
            deviceType = DeviceIdUtils.getDeviceType(context);
        }
        catch (Throwable t) {}
        return deviceType == 1 || this.flag;
    }
}
