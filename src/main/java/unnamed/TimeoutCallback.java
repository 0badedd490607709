/*
 * Ad gate callback where close (onStop) and failure (bind) both go through complete. A shared
 * AtomicBoolean makes the timeout cancel, the release and the finish action run at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 带超时的广告门回调：广告关闭或失败时取消超时、释放广告并执行后续动作；先到的一方生效。
 */
public final class TimeoutCallback extends SystemUtils {
    public final AtomicBoolean completed;
    public final TimeoutHandle timeout;
    public final DestroyableRef ref;
    public final FinishRunnable finish;

    public TimeoutCallback(AtomicBoolean completed, TimeoutHandle timeout, DestroyableRef ref, FinishRunnable finish) {
        this.completed = completed;
        this.timeout = timeout;
        this.ref = ref;
        this.finish = finish;
    }

    private void complete() {
        // compareAndSet lets only the first caller through; if anything else sharing this flag
        // sets it first, none of the three steps run here.
        if (completed.compareAndSet(false, true)) {
            timeout.cancel();
            DestroyableRef.release(ref);
            finish.run();
        }
    }

    /** 展示后等关闭，超时不再生效 */
    @Override
    public void onInit() {
        timeout.cancel();
    }

    @Override
    public void onStop() {
        complete();
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void bind(AdConfig error) {
        complete();
    }
}
