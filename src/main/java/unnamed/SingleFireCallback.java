/*
 * Adapts ad listener events to two actions, using a shared flag so only the first event ever runs
 * anything. Success and cancel both run the success action; errors run the error action. Because
 * the flag is passed in, several callbacks sharing it fire once between them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleFireCallback implements AdListener {
    public final AtomicBoolean fired;
    public final Runnable errorAction;
    public final Runnable successAction;

    public SingleFireCallback(AtomicBoolean fired, Runnable errorAction, Runnable successAction) {
        this.fired = fired;
        this.errorAction = errorAction;
        this.successAction = successAction;
    }

    @Override
    public final void onSuccess() {
        if (fired.compareAndSet(false, true)) {
            successAction.run();
        }
    }

    @Override
    public final void onCancel() {
        if (fired.compareAndSet(false, true)) {
            successAction.run();
        }
    }

    @Override
    public final void onError(int i, String string) {
        if (fired.compareAndSet(false, true)) {
            errorAction.run();
        }
    }
}
