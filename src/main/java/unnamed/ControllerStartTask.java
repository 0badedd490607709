/*
 * run calls controller.start with the stored context and does nothing when the controller is null.
 */
package unnamed;

import android.content.Context;

/**
 * 在主线程启动广告控制器。
 */
public final class ControllerStartTask implements Runnable {
    public final AdController controller;
    public final Context context;

    public ControllerStartTask(AdController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public final void run() {
        if (controller != null) {
            controller.start(context);
        }
    }
}
