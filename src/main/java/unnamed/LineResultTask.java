/*
 * Captures one page's callback arguments so they can be posted as a Runnable and delivered later.
 */
package unnamed;

import java.util.List;

/**
 * 在主线程把一页公交线路结果交给回调
 */
public final class LineResultTask implements Runnable {
    public final LineResultCallback callback;
    public final String message;
    public final List lines;
    public final boolean failed;
    public final boolean hasMore;

    public LineResultTask(LineResultCallback callback, String message, List lines, boolean failed, boolean hasMore) {
        this.callback = callback;
        this.message = message;
        this.lines = lines;
        this.failed = failed;
        this.hasMore = hasMore;
    }

    @Override
    public final void run() {
        // Arguments pass through in constructor order; the list reference is not copied.
        callback.onLineResult(message, lines, failed, hasMore);
    }
}
