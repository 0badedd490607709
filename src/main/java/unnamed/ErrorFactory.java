/*
 * Plain mutable holder with no behaviour; callers fill its three fields.
 */
package unnamed;

/**
 * 广告加载状态记录的去处：SDK 状态、它的读取器，以及接收加载/展示记录的 eventSink。
 */
public final class ErrorFactory {
    public AdSdkManager state;
    public SdkStateAccessor stateAccessor;
    public Object eventSink;
}
