/*
 * Immutable holder for the SDK state, its accessor and a readOnly flag, all fixed at construction.
 */
package unnamed;

/**
 * 对外给出 SDK 状态对象的入口：state 为状态本身，accessor 为它的读取器。
 */
public final class SdkStateHolder {
    public final AdSdkManager state;
    public final SdkStateAccessor accessor;
    public final boolean readOnly;

    public SdkStateHolder(AdSdkManager state, SdkStateAccessor accessor, boolean readOnly) {
        this.state = state;
        this.accessor = accessor;
        this.readOnly = readOnly;
    }
}
