/*
 * Runs one of several splash-screen actions on a StartActivity, picked by the integer kind given
 * at construction. The actions are going to the main screen, opening agreement pages, showing the
 * primary or backup splash ad, or handling a splash timeout. All state is read from and written to
 * the activity's own fields, so each instance acts on whatever state that activity holds when it
 * runs. The timeout case (7) can start a secondary ad load and re-posts the activity's fallback
 * runnable, so it can run again three seconds later.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.njxh.gjdt.R;
import com.fenrizo.project.activity.AgreementActivity;
import com.fenrizo.project.activity.StartActivity;

public final class SplashRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Values 0 to 7 have their own cases, and any other value goes to
     * the main screen the same way kind 1 does.
     */
    public final int kind;
    public final StartActivity activity;

    public SplashRunnable(StartActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        StartActivity activity = this.activity;
        switch (kind) {
            case 0:
                int i = StartActivity.DEFAULT_FLAGS;
                activity.skipToMain();
                return;

            case 1:
                int i2 = StartActivity.DEFAULT_FLAGS;
                activity.goToMain();
                return;

            // Kind 2 builds the agreement Intent itself, with the user-agreement title and URL as
            // extras. Kinds 3 and 4 go through AgreementActivity.start instead.
            case 2: {
                int i3 = StartActivity.DEFAULT_FLAGS;
                int i7 = AgreementActivity.pageMode;
                String title = activity.getString(R.string.agreement_user_title);
                Intent intent = new Intent(activity, AgreementActivity.class);
                intent.putExtra("extra_page_title", title);
                intent.putExtra("extra_page_url", AgreementActivity.USER_AGREEMENT_URL);
                activity.startActivity(intent);
                return;
            }

            case 3:
                int i4 = StartActivity.DEFAULT_FLAGS;
                AgreementActivity.start(activity);
                return;

            case 4:
                int i5 = StartActivity.DEFAULT_FLAGS;
                AgreementActivity.start(activity);
                return;

            // Kinds 5 and 6 pass the backup ad with stage 2 and the primary ad with stage 1 to the
            // same showSplashAd method.
            case 5:
                activity.showSplashAd(activity.backupSplashAd, 2);
                return;

            case 6:
                activity.showSplashAd(activity.primarySplashAd, 1);
                return;

            // Timeout handling: reset the splash state, drop the primary ad, then either show an
            // already loaded backup ad or wait for one.
            case 7: {
                Runnable runnable = activity.fallbackRunnable;
                Handler handler = activity.mainHandler;
                // Once the activity has gone to the main screen, this does nothing, so a late
                // timeout cannot disturb the next screen.
                if (!activity.navigatedToMain) {
                    activity.splashShown = false;
                    activity.splashStage = 0;
                    // The primary ad is destroyed and nulled so it cannot be shown or destroyed
                    // twice.
                    if (activity.primarySplashAd != null) {
                        activity.primarySplashAd.destroy();
                        activity.primarySplashAd = null;
                    }
                    // The backup is shown only if an ad has loaded and the backup object still
                    // exists and is not destroyed.
                    if (activity.adLoaded && activity.backupSplashAd != null && !activity.backupSplashAd.isDestroyed()) {
                        activity.showSplashContainer();
                    } else {
                        activity.waitingForAd = true;
                        // Setting adExpired inside this guard means a later run of this branch
                        // skips the secondary load while the flag stays true. The old backup ad is
                        // destroyed before it is replaced.
                        if (activity.isActivityAlive() && !activity.navigatedToMain && activity.splashActive && !activity.adExpired && !activity.adLoaded) {
                            activity.adExpired = true;
                            if (activity.backupSplashAd != null) {
                                activity.backupSplashAd.destroy();
                                activity.backupSplashAd = null;
                            }
                            Log.d("StartSplash", "second splash load start");
                            AdFacade.instance.getClass();
                            String adTag = "ad_splash_cold_start_secondary";
                            SplashCallback listener = new SplashCallback(activity, 1);
                            activity.backupSplashAd = AdFacade.loadAd(activity, adTag, listener);
                        }
                        // Removing before posting keeps only one fallback pending. Repeated
                        // timeouts therefore move the deadline back to three seconds instead of
                        // stacking calls.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 3000L);
                    }
                }
                return;
            }
            default:
                int i6 = StartActivity.DEFAULT_FLAGS;
                activity.goToMain();
                return;
        }
    }
}
