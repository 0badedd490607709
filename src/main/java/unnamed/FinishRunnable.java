/*
 * Wraps an action so that any number of run calls, from any threads, execute it at most once; a
 * null action is tolerated.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告门后的后续动作，超时、失败与关闭几条路径中只执行一次。
 */
public final class FinishRunnable implements Runnable {
    public final Runnable action;
    private final AtomicBoolean done = new AtomicBoolean(false);

    public FinishRunnable(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        // The flag is claimed even when action is null, so later calls stay no-ops.
        if (done.compareAndSet(false, true) && action != null) {
            action.run();
        }
    }
}
