/*
 * FilterChain whose own acceptance is just the mutable enabled flag, which is false until set.
 */
package unnamed;

public  final class ToggleFlagState extends FilterChain {
    public boolean enabled;

    @Override
    public final boolean acceptsSelf() {
        return this.enabled;
    }
}
