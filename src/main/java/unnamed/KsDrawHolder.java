/*
 * Mutable holder that keeps one draw loader reference for later use.
 */
package unnamed;

import com.bytedance.msdk.adapter.ks.KsDrawLoader;

/**
 * @Description: 快手draw持有者
 */
public final class KsDrawHolder {
    public KsDrawLoader loader;
}
