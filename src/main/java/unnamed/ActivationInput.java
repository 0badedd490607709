/*
 * Wraps the caller's OAID so that a null params object yields a null value rather than an error.
 */
package unnamed;

/**
 * 激活请求的输入：value 为调用方给出的 OAID（可能为 null）。
 */
public final class ActivationInput {
    public final Object value;

    public ActivationInput(ActivationParams params) {
        this.value = params != null ? params.oaid : null;
    }
}
