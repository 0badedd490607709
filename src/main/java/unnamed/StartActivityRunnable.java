/*
 * Applies one of three splash-screen state changes to StartActivity through its SplashCallback,
 * chosen by mode: marking the splash as shown, recording that an ad has loaded, or clearing the ad
 * and moving on to the main screen.
 */
package unnamed;

import com.fenrizo.project.activity.StartActivity;

/**
 * 闪屏页 Activity 的 Runnable 执行器。
 * 通过不同的 mode 值执行不同的操作。
 */
public final class StartActivityRunnable implements Runnable
{
    public final int mode;
    public final SplashCallback host;

    public StartActivityRunnable(SplashCallback host, int mode)
    {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run()
    {
        int mode = this.mode;
        SplashCallback host = this.host;
        switch (mode)
        {
            case 0:
            {
                StartActivity activity = host.activity;
                // Modes 0 and 1 do nothing once the activity is gone or has already moved to main.
                if (activity.isActivityAlive() && !activity.navigatedToMain)
                {
                    activity.waitingForAd = false;
                    activity.splashShown = true;
                    activity.splashStage = 2;
                    // With the splash marked shown, the pending fallbackRunnable is removed from
                    // mainHandler so it no longer runs.
                    activity.mainHandler.removeCallbacks(activity.fallbackRunnable);
                }
                return;
            }
            case 1:
            {
                StartActivity activity = host.activity;
                if (activity.isActivityAlive() && !activity.navigatedToMain)
                {
                    activity.adExpired = false;
                    activity.adLoaded = true;
                    // The container is shown only if the activity is still waiting and has not
                    // shown the splash yet.
                    if (activity.waitingForAd && !activity.splashShown)
                    {
                        activity.showSplashContainer();
                    }
                }
                return;
            }
            default:
            {
                StartActivity activity = host.activity;
                activity.adExpired = false;
                activity.adLoaded = false;
                activity.backupSplashAd = null;
                // This mode has no liveness check; it leaves for main only when still waiting for
                // the ad or when splashStage is 2.
                if (activity.waitingForAd || activity.splashStage == 2)
                {
                    activity.skipToMain();
                }
                return;
            }
        }
    }
}
