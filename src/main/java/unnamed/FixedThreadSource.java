/*
 * ThreadSource that returns the one thread passed to its constructor on every call.
 */
package unnamed;

public final class FixedThreadSource extends ThreadSource {
    public final Thread thread;

    public FixedThreadSource(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return thread;
    }
}
