/*
 * Consumer that runs the stored action every time the event is the Integer 1. Null and other
 * integers are ignored, and an event that is not an Integer throws ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

public final class RunOnFirstEventConsumer implements Consumer {
    public final Runnable action;

    public RunOnFirstEventConsumer(Runnable action) {
        this.action = action;
    }

    @Override
    public final void accept(Object event) {
        Integer type = (Integer) event;
        if (type != null && type == 1)
            action.run();
    }
}
