/*
 * Applies one splash ad event to StartActivity state on the UI thread, chosen by mode. Modes 1 and
 * 2 act only while the activity is alive and has not navigated to main, so late events are
 * ignored; any other mode takes the error branch.
 */
package unnamed;

import android.view.View;

import com.fenrizo.project.activity.StartActivity;

/**
 * 第一个开屏广告的事件在界面线程上的后续处理：mode 1 已展示，mode 2 已渲染（展示广告），
 * mode 0 出错（第二个开屏的对应处理见 {@link StartActivityRunnable}）。
 */
public final class StartActivityTask implements Runnable {
    public final SplashCallback host;
    public final int mode;

    public StartActivityTask(SplashCallback host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void run() {
        StartActivity activity = host.activity;
        switch (mode) {
            // 广告已上屏：停止等待，从此由广告自己的关闭事件决定何时离开
            case 1:
                if (activity.isActivityAlive() && !activity.navigatedToMain) {
                    activity.waitingForAd = false;
                    activity.splashShown = true;
                    activity.splashStage = 1;
                    // Cancelling the timeout stops the activity from leaving for main while the ad
                    // is on screen.
                    activity.mainHandler.removeCallbacks(activity.timeoutRunnable);
                }
                return;
            // 已渲染：显示容器，在下一次绘制前展示第一个广告（SplashRunnable 6）
            case 2:
                // Every condition must hold: splash still active, not yet shown, and a container
                // to show it in.
                if (activity.isActivityAlive() && !activity.navigatedToMain && activity.splashActive
                        && !activity.splashShown && activity.splashContainer != null) {
                    if (activity.bottomContainer != null) {
                        activity.bottomContainer.setVisibility(View.GONE);
                    }
                    activity.splashContainer.setVisibility(View.VISIBLE);
                    activity.splashContainer.bringToFront();
                    // Showing is deferred to the container's next pre-draw, after the visibility
                    // changes have been laid out.
                    androidx.core.view.OneShotPreDrawListener.add(activity.splashContainer,
                            new SplashRunnable(activity, 6));
                }
                return;
            // 出错：第一个广告作废，尚未上屏时直接进入主页
            default:
                // The error branch skips the alive check, so the ad is destroyed even after
                // navigation.
                if (activity.primarySplashAd != null) {
                    activity.primarySplashAd.destroy();
                    activity.primarySplashAd = null;
                }
                if (!activity.splashShown) {
                    activity.skipToMain();
                }
                return;
        }
    }
}
