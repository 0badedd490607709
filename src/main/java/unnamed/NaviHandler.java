/*
 * Main-thread handler that reaches its view controller only through a weak reference, so a pending
 * message does not keep the view alive.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 导航视图的主线程处理器：只经弱引用找到视图控制器。消息 8 把地图切到全览模式（显示模式 2）。
 */
public final class NaviHandler extends Handler {
    public final int kind;
    public WeakReference<NaviViewController> ownerRef;

    public NaviHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        NaviViewController owner = ownerRef == null ? null : ownerRef.get();
        // Drops the message once the controller has been collected or has no map view.
        if (owner == null || owner.mapView == null) {
            return;
        }
        // All other message codes are ignored; kind is not consulted.
        if (msg.what == 8) {
            owner.mapView.updateMapShowMode(2);
        }
    }
}
