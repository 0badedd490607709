/*
 * Handler carrying an int kind, bound either to a given Looper or to the Looper of the thread that
 * constructs it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * {@link NetManager} 的回调 Handler；没有 Looper 参数时绑定当前线程的 Looper。
 */
public final class NetHandler extends Handler {
    public final int kind;

    public NetHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }

    public NetHandler(int kind) {
        super(Looper.myLooper());
        this.kind = kind;
    }
}
