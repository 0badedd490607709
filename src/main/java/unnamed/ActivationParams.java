/*
 * Holds the caller's activation kind, fixed at creation, and an OAID that can be set later.
 */
package unnamed;

/**
 * 激活上报的调用方参数；kind 0 为普通激活，oaid 为空时由设备标识补齐。
 */
public final class ActivationParams {
    public final int kind;
    public String oaid;

    public ActivationParams(int kind) {
        this.kind = kind;
    }
}
