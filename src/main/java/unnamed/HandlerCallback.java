/*
 * Handler.Callback that never consumes a message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 主线程 Handler 的回调：不拦截消息，交给 Handler 自己的 handleMessage（返回 false）。
 */
public final class HandlerCallback implements Handler.Callback {
    public final Object owner;

    public HandlerCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false means not handled, so the Handler goes on to its own handleMessage.
        return false;
    }
}
