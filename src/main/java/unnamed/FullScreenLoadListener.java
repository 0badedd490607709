/*
 * Base ad listener that gates load outcomes through the shared handled flag. The first of
 * onLoaded, onError or onLoadError wins and later ones are ignored. onShowFailed skips the flag,
 * so it still reaches the callback after onLoaded has claimed it.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 全屏（插屏）广告的加载与展示监听。加载结果只交付一次：加载成功交给 callback 去展示，失败报给 callback。
 * 子类覆盖各事件；本类的 callback 为 null 时各事件不做处理。
 */
public class FullScreenLoadListener {
    public final AdLoader loader;
    public final FullScreenCallback callback;
    public final AtomicBoolean handled;
    public final Activity activity;

    public FullScreenLoadListener(AdLoader loader, FullScreenCallback callback, AtomicBoolean handled, Activity activity) {
        this.loader = loader;
        this.callback = callback;
        this.handled = handled;
        this.activity = activity;
    }

    public FullScreenLoadListener() {
        // The no-argument form has no callback, so every event is ignored unless a subclass
        // overrides it; it gets its own fresh, unclaimed flag.
        this(null, null, new AtomicBoolean(false), null);
    }

    /** 广告已加载，可以展示 */
    public void onLoaded() {
        // The callback is checked before compareAndSet, so a null callback never uses up the flag.
        if (callback != null && handled.compareAndSet(false, true)) {
            callback.onLoaded();
        }
    }

    /** 加载失败 */
    public void onError(int code, String message) {
        if (callback != null && handled.compareAndSet(false, true)) {
            callback.onFailed(code, message);
        }
    }

    /** 广告位未就绪等加载前的失败 */
    public void onLoadError(int code, String message) {
        onError(code, message);
    }

    /** 展示失败 */
    public void onShowFailed(int code, String message) {
        if (callback != null) {
            callback.onFailed(code, message);
        }
    }

    /** 加载/展示的状态记录 */
    public void onStatus(AdStatusRecord record) {
    }
}
