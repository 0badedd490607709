/*
 * Main-thread task whose action depends on kind. Only kind 4 does anything: it casts target to
 * AdShowController and payload to FullScreenLoadListener. Every other kind runs as a no-op.
 */
package unnamed;

/**
 * 投递到主线程的小任务。kind 4：预加载缓存里的全屏广告已就绪，控制器未销毁时告知监听方已加载。
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public PostedTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 4) {
            // The isDestroyed check keeps the loaded callback from firing for a controller that
            // was torn down before this task ran.
            if (!((AdShowController) target).isDestroyed()) {
                ((FullScreenLoadListener) payload).onLoaded();
            }
        }
    }
}
