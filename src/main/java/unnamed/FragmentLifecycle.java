/*
 * Contract for a host fragment that exposes its lifecycle delegate and can remove itself.
 */
package unnamed;

/**
 * 转交生命周期的宿主片段：给出委托，并能把自己移除。
 */
public interface FragmentLifecycle {
    EyrieView getDelegate();

    void dismiss();
}
