/*
 * Immutable holder of one enabled flag, fixed at construction.
 */
package unnamed;

/**
 * 清单配置项的开关。
 */
public final class ManifestOptions {
    public final boolean enabled;

    public ManifestOptions(boolean enabled) {
        this.enabled = enabled;
    }
}
