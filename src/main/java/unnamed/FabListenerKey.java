/*
 * Key pairing a FloatingActionButton with a ScreenEventRouter whose identity is the router alone,
 * so two keys with different buttons but equal routers collide in sets and maps.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * FAB 与监听器的组合，equals/hashCode 仅取决于 listener。
 */
public final class FabListenerKey
{
    public final FloatingActionButton fab;
    public final ScreenEventRouter listener;

    public FabListenerKey(FloatingActionButton fab, ScreenEventRouter listener)
    {
        this.fab = fab;
        this.listener = listener;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other instanceof FabListenerKey)
        {
            FabListenerKey key = (FabListenerKey) other;
            // Both keys need a non-null listener; equality is delegated to the router's own
            // equals.
            return key.listener.equals(this.listener);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return this.listener.hashCode();
    }
}
