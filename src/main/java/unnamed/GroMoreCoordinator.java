/*
 * Owns the init state shared by startup and the listeners. finishInit records the outcome under
 * the state lock and then notifies callbacks outside it. setInitListener replays a finished
 * result, so a listener set late still hears it.
 */
package unnamed;

import com.fenrizo.ads.gromore.GroMoreStartup;

/**
 * 广告初始化协调器：初始化状态、日志、启动步骤、各回调，以及初始化完成后的监听。
 */
public final class GroMoreCoordinator {
    public final GroMoreState state = new GroMoreState();
    public AdLogger logger = new AdLogger(0);
    public final GroMoreStartup startup = new GroMoreStartup(state);
    public AdInitListeners listeners;
    public InitCompleteListener initListener;

    /**
     * 设置初始化完成监听；已完成时立即通知一次
     */
    public final void setInitListener(InitCompleteListener listener) {
        boolean finished;
        Boolean result;
        // The listener swap and the state read share one lock, so a listener set concurrently with
        // a single finishInit call is notified by exactly one of the two paths.
        synchronized (state) {
            initListener = listener;
            finished = state.initFinished;
            result = state.initResult;
        }
        if (listener != null && finished) {
            // A null stored result counts as failure, because Boolean.TRUE.equals returns false
            // for it.
            listener.onInitComplete(Boolean.TRUE.equals(result));
        }
    }

    /**
     * SDK 初始化结束：记下结果，通知等待的回调、配置里的回调与完成监听
     */
    public final void finishInit(boolean success, String error) {
        InitCompleteListener listener;
        synchronized (state) {
            state.initFinished = true;
            state.initResult = success;
            state.initError = error;
            state.notifyPending(logger);
            listener = initListener;
        }
        AdGlobalConfig.sdkInitialized = success;
        AdInitListeners callbacks = listeners;
        if (callbacks != null) {
            if (success && callbacks.successCallback != null) {
                callbacks.successCallback.onSuccess();
            } else if (!success && callbacks.failureCallback != null) {
                // A failure is reported with code -1 and the stored error text.
                callbacks.failureCallback.onError(-1, error);
            }
        }
        if (listener != null) {
            listener.onInitComplete(success);
        }
    }
}
