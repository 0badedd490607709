/*
 * Runs the given Runnable under the given name; because Throwable is caught, a task failure never
 * reaches the thread's uncaught-exception handler.
 */
package unnamed;

/**
 * run() 方法用 try-catch 包裹，吞掉任务抛出的异常，避免线程异常导致进程崩溃。
 */
public final class SafeThread extends Thread {
    @Override
    public final void run() {
        try {
            super.run();
        } catch (Throwable ignored) {
        }
    }

    public SafeThread(Runnable runnable, String name) {
        super(runnable, name);
    }
}
