package unnamed;

/**
 * Task that runs a runnable.
 */
public final class DelayedTask3 extends DelayedTask2 {
    public final Runnable runnable;

    public DelayedTask3(Runnable _runnable, long _delay, ArmorRewardTask _callback) {
        super(_delay, _callback);
        this.runnable = _runnable;
    }

    @Override
    public void run() {
        // The runnable must be non-null, because run and toString both dereference it. It runs on
        // the calling thread.
        runnable.run();
    }

    @Override
    public String toString() {
        return "Task[" + runnable.getClass().getSimpleName() +
                "@" + kotlinx.coroutines.DebugStringsKt.getHexAddress(runnable) + ", " +
                delayMillis + ", " + callback + "]";
    }
}
