/*
 * Timer task for a start activity whose kind chooses between two jobs. Kind 0 is a one-shot
 * timeout that logs and calls skipToMain only while the activity still waits for an ad and has
 * neither navigated to main nor shown the splash. Any other kind moves progressValue toward 92 and
 * reposts itself every 120 ms on the activity's handler until navigation, the splash or a missing
 * progress bar stops it.
 */
package unnamed;

import android.util.Log;

import com.fenrizo.project.activity.StartActivity;

public final class SplashTimerTask implements Runnable
{
    public final int kind;
    public final StartActivity activity;

    public SplashTimerTask(StartActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        switch(kind)
        {
            case 0:
            {
                if (!activity.waitingForAd || activity.navigatedToMain || activity.splashShown)
                {
                    return;
                }
                Log.d("StartSplash", "second splash timeout");
                activity.skipToMain();
                break;
            }
            default:
            {
                if (activity.navigatedToMain || activity.splashShown || activity.progressBar == null)
                {
                    return;
                }

                // Steps shrink as progress grows: 20 becomes 28, 50 becomes 55, 76 becomes 79, 91
                // becomes 92, and at 92 the value stays put while ticks continue.
                if (activity.progressValue < 92)
                {
                    int v;
                    if (activity.progressValue < 25)
                    {
                        v = Math.min(92, activity.progressValue + 8);
                    } else if (activity.progressValue < 55)
                    {
                        v = Math.min(92, activity.progressValue + 5);
                    } else if (activity.progressValue < 78)
                    {
                        v = Math.min(92, activity.progressValue + 3);
                    } else
                    {
                        v = Math.min(92, activity.progressValue + 1);
                    }
                    activity.progressValue = v;
                    activity.updateProgress(v);
                }
                activity.mainHandler.postDelayed(this, 120);
                break;
            }
        }
    }
}
