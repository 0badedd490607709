package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * PrioritizedTask 的进度处理器：immediate 为真时错误直接交给 onError；否则收到消息 2（开始）、1（失败，obj 为 {异常, 消息}）、3（结束）。
 */
public abstract class TaskHandler extends Handler {
    public final boolean immediate;

    public TaskHandler(Looper looper, boolean immediate) {
        super(looper);
        this.immediate = immediate;
    }

    public abstract void onError(Exception e);
}
