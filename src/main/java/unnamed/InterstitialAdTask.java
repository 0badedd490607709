/*
 * Runnable that performs one interstitial ad step chosen by action. 0 loads an ad for the activity
 * through the bridge and then saves a sample named after this class. Any other value shows the
 * bridge's current interstitial full screen on the activity.
 */
package unnamed;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class InterstitialAdTask implements Runnable {
    public final GdtFullVideoBridge adManager;
    public final Activity activity;
    public final int action;

    public InterstitialAdTask(GdtFullVideoBridge adManager, Activity activity, int action) {
        this.adManager = adManager;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                adManager.loadAd(activity);
                AsyncUtils.saveGdtSample(activity, InterstitialAdTask.class.getName());
                break;
            default:
                // Showing is skipped without any error when the bridge holds no interstitialAd
                // object.
                UnifiedInterstitialAD unifiedInterstitialAD = adManager.interstitialAd;
                if (unifiedInterstitialAD != null) {
                    unifiedInterstitialAD.showFullScreenAD(activity);
                    break;
                }
                break;
        }
    }
}
