/*
 * Logs the walking navigation start, arrival and page exit under the tag "WalkNavigation". Its
 * wrap method returns a SystemUtils that passes each call to the delegate. None of the methods
 * reads code, so both roles behave the same whatever value it holds.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.amap.api.navi.INaviInfoCallback;

/**
 * 按 code 区分用途的回调。1：广告加载的回调包装工厂（{@link Defaults#callback}）；4：步行导航页的事件回调，记录导航开始、到达与退出
 */
public final class CallbackWithCode implements INaviInfoCallback, WrapperFactory {
    public final int code;

    public CallbackWithCode(int code) {
        this.code = code;
    }

    @Override
    public void onStartNavi(int type) {
        Log.i("WalkNavigation", "start navi type=" + type);
    }

    @Override
    public void onArriveDestination(boolean isEmulator) {
        Log.i("WalkNavigation", "arrive destination emulator=" + isEmulator);
    }

    @Override
    public void onExitPage(int pageType) {
        Log.i("WalkNavigation", "exit page type=" + pageType);
    }

    /**
     * code 1：各事件原样转给 delegate；广告关闭时先为关闭它的页面投递一次 {@link DelayedShowTask}（每五次关闭弹一次反馈）
     */
    @Override
    public SystemUtils wrap(final Activity activity, AdLoader session, final SystemUtils delegate) {
        // The anonymous wrapper captures activity and delegate. Every method except onStop only
        // forwards to the delegate.
        return new SystemUtils() {
            @Override
            public void onInit() {
                delegate.onInit();
            }

            @Override
            public void onStop() {
                // The DelayedShowTask is posted, not run, so it executes after this call returns.
                // The delegate's onStop runs right after the post.
                AdFeedbackManager.mainHandler.post(new DelayedShowTask(activity, 0, null, false));
                delegate.onStop();
            }

            @Override
            public void onRelease() {
                delegate.onRelease();
            }

            @Override
            public void bind(AdConfig error) {
                delegate.bind(error);
            }
        };
    }
}
