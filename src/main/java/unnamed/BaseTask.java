/*
 * run is final and calls runTask, so any Throwable, Errors included, is printed and swallowed
 * instead of ending the thread.
 */
package unnamed;

/**
 * SDK 内部线程任务的基类：run 执行 runTask，异常只打印不外抛。
 */
public abstract class BaseTask implements Runnable {
    /** 在工作线程上执行的内容。 */
    public abstract void runTask();

    @Override
    public final void run() {
        try {
            runTask();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
