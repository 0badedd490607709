/*
 * Creates threads named from a prefix chosen by kind plus a counter starting at 1; for example,
 * the first thread of kind 0 is pass_net_thread#1 and the next is pass_net_thread#2. Kind 2
 * produces SafeThread instances and every other kind produces plain Thread objects. Each factory
 * owns its own counter, so two factories of the same kind both start numbering at 1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 命名线程工厂。{@code kind} 0=pass_net_thread、1=disklrucache、2=pama（{@link SafeThread}），其余=disklrucache。
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger counter;
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
        // Every branch starts the counter at 1, so numbering is the same for all kinds.
        switch (kind) {
            case 1:
                this.counter = new AtomicInteger(1);
                break;
            case 2:
                this.counter = new AtomicInteger(1);
                break;
            case 3:
                this.counter = new AtomicInteger(1);
                break;
            default:
                this.counter = new AtomicInteger(1);
                break;
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                sb.append("pass_net_thread");
                sb.append("#");
                // getAndIncrement is atomic, so concurrent newThread calls on one factory still
                // get distinct numbers.
                sb.append(counter.getAndIncrement());
                return new Thread(runnable, sb.toString());
            }
            case 1:
                StringBuilder sb = new StringBuilder();
                sb.append("disklrucache");
                sb.append("#");
                sb.append(counter.getAndIncrement());
                return new Thread(runnable, sb.toString());
            case 2:
                return new SafeThread(runnable, "pama#" + counter.getAndIncrement());
            default:
                return new Thread(runnable, "disklrucache#" + counter.getAndIncrement());
        }
    }
}
