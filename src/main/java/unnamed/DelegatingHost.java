/*
 * Fragment whose delegate view is a HostedEyrieView built around this fragment itself.
 */
package unnamed;

public final class DelegatingHost extends FragmentBase {
    public final HostedEyrieView delegate = new HostedEyrieView(this);

    @Override
    public final EyrieView getDelegate() {
        return this.delegate;
    }
}
