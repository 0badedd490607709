/*
 * Immutable pair of the signal source and the signal name, kept until the switch request ends.
 */
package unnamed;

/**
 * 一次广告开关请求结束后要通知的信号源，以及触发这次请求的信号名。
 */
public final class AdCallbackHolder {
    public final Object provider;
    public final Object key;

    public AdCallbackHolder(Object provider, Object key) {
        this.provider = provider;
        this.key = key;
    }
}
