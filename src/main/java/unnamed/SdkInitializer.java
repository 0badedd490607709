/*
 * Bundles an AdSdkManager state with its SdkStateAccessor, both fixed at construction, for use
 * while the SDK starts.
 */
package unnamed;

/**
 * 初始化流程的第二步：持有 SDK 状态与读取器，由初始化流程（AdSession）启动 SDK 时使用。
 */
public final class SdkInitializer {
    public final AdSdkManager state;
    public final SdkStateAccessor accessor;

    public SdkInitializer(AdSdkManager state, SdkStateAccessor accessor) {
        this.state = state;
        this.accessor = accessor;
    }
}
