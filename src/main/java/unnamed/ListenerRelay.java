/*
 * A kind 0 relay checks its AdShowController and forwards to the next relay. A kind 1 relay maps
 * events onto AdWrapper: failure to onLoadFailed, shown to onInit, click to onRelease and close to
 * onStop.
 */
package unnamed;

/**
 * 开屏加载事件的中继。kind 0：控制器未销毁时转给下一个中继；kind 1：转给调用方的回调。
 */
public final class ListenerRelay {
    public final int kind;
    public final Object target;
    public final Object next;

    public ListenerRelay(int kind, Object target, Object next) {
        this.kind = kind;
        this.target = target;
        this.next = next;
    }

    /** 加载或展示失败 */
    public void fail(int code, String message) {
        if (kind == 0) {
            AdShowController controller = (AdShowController) target;
            // Once the controller is destroyed, failure, shown and click events are dropped.
            if (!controller.isDestroyed()) {
                ((ListenerRelay) next).fail(code, message);
            }
            return;
        }
        ((AdWrapper) target).onLoadFailed(new AdConfig(code, 0, message));
    }

    /** 广告已展示 */
    public void onShown() {
        if (kind == 0) {
            if (!((AdShowController) target).isDestroyed()) {
                ((ListenerRelay) next).onShown();
            }
            return;
        }
        ((AdWrapper) target).onInit();
    }

    /** 广告被点击 */
    public void onClicked() {
        if (kind == 0) {
            if (!((AdShowController) target).isDestroyed()) {
                ((ListenerRelay) next).onClicked();
            }
            return;
        }
        ((AdWrapper) target).onRelease();
    }

    /** 广告已关闭 */
    public void onClosed() {
        // Unlike the other three events, close is forwarded without checking whether the
        // controller is destroyed.
        if (kind == 0) {
            ((ListenerRelay) next).onClosed();
            return;
        }
        ((AdWrapper) target).onStop();
    }
}
