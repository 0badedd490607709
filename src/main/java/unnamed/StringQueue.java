/*
 * Thread-safe queue of lines waiting to be written to a PrintWriter, with a volatile closed flag
 * that is visible across threads.
 */
package unnamed;

import java.io.PrintWriter;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 待写出的字符串队列：TaskRunnable 类型 21 依次写入 sink；closed 置位后不再写出。
 */
public final class StringQueue {
    public final Queue<String> pending = new ConcurrentLinkedQueue<>();
    public final PrintWriter sink;
    public volatile boolean closed;

    public StringQueue(PrintWriter sink) {
        this.sink = sink;
    }
}
