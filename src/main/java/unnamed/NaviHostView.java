/*
 * Gives the FragmentBase parent a HostedEyrieView delegate created once for each instance.
 */
package unnamed;

/**
 * 把 HostedEyrieView 作为委托交给父类。
 */
public final class NaviHostView extends FragmentBase {
    public final HostedEyrieView delegate = new HostedEyrieView(this);

    @Override
    public final EyrieView getDelegate() {
        return this.delegate;
    }
}
