/*
 * Handler bound to the main looper whatever thread creates it, tagged with kind.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 开屏展示状态用的主线程 Handler。
 */
public final class StateHandler extends Handler {
    public final int kind;

    public StateHandler(int kind) {
        super(Looper.getMainLooper());
        this.kind = kind;
    }
}
