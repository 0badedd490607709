/*
 * A single shared instance whose flag is volatile, so a value written by setEnabled on one thread
 * is seen by readers on others.
 */
package unnamed;

import android.content.Context;

/**
 * 广告渠道（聚合里的各家广告网络）是否可用，随广告开关一起切换。
 */
public final class ChannelRegistry {
    public static final ChannelRegistry channels = new ChannelRegistry();

    public volatile boolean enabled;

    public final void setEnabled(Context context, boolean value) {
        enabled = value;
    }
}
