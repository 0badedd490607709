/*
 * Wraps a single AdSdkManager reference that is fixed at construction.
 */
package unnamed;

/**
 * 读取 SDK 状态对象；读之前先在锁内刷新。
 */
public final class SdkStateAccessor {
    public final AdSdkManager state;

    public SdkStateAccessor(AdSdkManager state) {
        this.state = state;
    }
}
