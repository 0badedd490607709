/*
 * Holds one loaded splash view, moves it into a container on show and notifies the relay; release
 * detaches and forgets it.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * 开屏广告的展示状态：已加载的广告、事件中继（callback）与展示用的容器（host）。没有广告时展示失败。
 */
public final class StateContainer {
    public final int kind;
    public Object handler;
    /** 开屏事件中继 {@link ListenerRelay} */
    public Object callback;
    /** 展示广告的容器 */
    public ViewGroup host;
    /** 已加载的开屏广告视图，未加载时为 null */
    public android.view.View ad;

    public StateContainer(int kind) {
        this.kind = kind;
    }

    /**
     * 把已加载的开屏广告放进容器；没有广告或容器时返回 false
     */
    public boolean show(ViewGroup container, String key) {
        if (ad == null || container == null) {
            return false;
        }
        // Remembering the container lets release remove the view from it later.
        host = container;
        // Existing children are removed so the ad is the container's only child.
        container.removeAllViews();
        container.addView(ad);
        if (callback != null) {
            ((ListenerRelay) callback).onShown();
        }
        return true;
    }

    /** 移除并丢弃广告视图 */
    public void release() {
        if (ad != null && host != null) {
            host.removeView(ad);
        }
        // ad is cleared even without a host, so a later show returns false.
        ad = null;
    }
}
