package unnamed;

import android.app.Activity;

/**
 * 一次广告加载的回调包装：展示、关闭、点击与失败转给工厂给出的回调；失败只报一次。
 */
public final class AdWrapper extends SystemUtils {
    public final Activity activity;
    public final AdLoader session;
    public final SystemUtils delegate;
    private boolean failed;

    public AdWrapper(Activity activity, AdLoader session, SystemUtils delegate, WrapperFactory factory) {
        this.activity = activity;
        this.session = session;
        this.delegate = factory.wrap(activity, session, delegate);
    }

    /** 广告已展示 */
    @Override
    public void onInit() {
        delegate.onInit();
    }

    /** 广告已关闭 */
    @Override
    public void onStop() {
        delegate.onStop();
    }

    /** 广告被点击 */
    @Override
    public void onRelease() {
        delegate.onRelease();
    }

    @Override
    public void bind(AdConfig error) {
        onLoadFailed(error);
    }

    /** 加载或展示失败 */
    public void onLoadFailed(AdConfig error) {
        synchronized (this) {
            if (failed) {
                return;
            }
            failed = true;
        }
        delegate.bind(error);
    }
}
