/*
 * Runs one signal step. With kind 0 it casts target to PrimaryProvider and calls deliver, which
 * ends a fetch. Any other kind casts target to AdSwitchSignalMonitor and dispatches the signal
 * through its primaryProvider. A target of the wrong type throws ClassCastException.
 */
package unnamed;

/**
 * 投递到开关监听线程的一步：kind 0 通知信号源一次拉取已结束，kind 1 把一个信号交给信号源。
 */
public final class PostSignalRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String signal;

    public PostSignalRunnable(int kind, Object target, String signal) {
        this.kind = kind;
        this.target = target;
        this.signal = signal;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((PrimaryProvider) target).deliver(signal);
                return;
            default:
                ((AdSwitchSignalMonitor) target).primaryProvider.dispatch(signal);
                return;
        }
    }
}
