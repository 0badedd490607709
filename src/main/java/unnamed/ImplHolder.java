/*
 * Picks the PlatformImpl once, at class initialization, from BuildInfo.sdkInt: LegacyPlatformImpl
 * when the value is known and below 34, DefaultPlatformImpl otherwise, including when it is null.
 */
package unnamed;

/**
 * 按系统版本选择实现：版本已知且低于 34 时用旧实现，否则用默认实现。
 */
public abstract class ImplHolder {
    public static final PlatformImpl impl;

    static {
        Integer int32 = BuildInfo.sdkInt;
        if (int32 != null && int32.intValue() < 34) {
            impl = new LegacyPlatformImpl();
        } else {
            impl = new DefaultPlatformImpl();
        }
    }

    public ImplHolder() {}

    public ImplHolder(int i) {}
}
