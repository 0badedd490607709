/*
 * Keeps the ad SDK's shared init state and replays the outcome to callbacks queued while init ran.
 * notifyPending copies the pending list and clears it before calling anything. A callback that
 * registers again during notification therefore stays queued for a later call and cannot disturb
 * the loop.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告 SDK 的初始化状态，读写时对本对象加锁。初始化结束前登记的回调在结束后统一通知。
 */
public final class GroMoreState {
    public Context context;
    public AdRequest settings;
    /**
     * Starts as FALSE and is only trusted through Boolean.TRUE.equals, so null also counts as
     * failure.
     */
    public Boolean initResult = Boolean.FALSE;
    public String initError;
    public boolean configured;
    public boolean initStarted;
    public boolean initFinished;
    public boolean oaidActivated;
    public final List<InitCallback> pending = new ArrayList<>();

    /**
     * 初始化已结束时把结果通知给等待中的回调并清空；调用方已持有本对象的锁
     */
    public final void notifyPending(AdLogger logger) {
        if (!initFinished || pending.isEmpty()) {
            return;
        }
        List<InitCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        if (logger != null) {
            logger.log("notify " + callbacks.size() + " pending init callbacks");
        }
        for (InitCallback callback : callbacks) {
            if (Boolean.TRUE.equals(initResult)) {
                callback.onSuccess();
            } else {
                // Every failure is reported with code -1 and whatever initError holds, which may
                // be null.
                callback.onError(-1, initError);
            }
        }
    }
}
