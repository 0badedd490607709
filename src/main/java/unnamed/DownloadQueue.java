/*
 * Runs submitted background tasks one at a time, in submission order, on a single static executor
 * shared by all instances of this class.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK 内部的后台任务队列：任务在共用的单线程执行器上按提交顺序执行。
 */
public final class DownloadQueue {
    /** 共用的执行器 */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** 提交一个任务；null 被忽略。 */
    public void submit(BaseTask task) {
        if (task != null) {
            executor.execute(task);
        }
    }

    /** 同 submit。 */
    public void enqueue(BaseTask task) {
        submit(task);
    }
}
