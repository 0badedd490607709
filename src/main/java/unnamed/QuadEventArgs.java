/*
 * Mutable holder that passes four untyped values together. Readers must cast each field.
 */
package unnamed;

/**
 * 引擎事件的四个参数。
 */
public final class QuadEventArgs {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
