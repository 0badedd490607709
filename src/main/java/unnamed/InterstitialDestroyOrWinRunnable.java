/*
 * Runs one of two actions on an AdHolder's interstitial. Kind 0 destroys it and nulls the field,
 * so running again does nothing, while any other kind sends a win notification.
 */
package unnamed;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class InterstitialDestroyOrWinRunnable implements Runnable {
    public final int kind;
    public final AdHolder adHolder;

    public InterstitialDestroyOrWinRunnable(AdHolder adHolder, int kind) {
        this.kind = kind;
        this.adHolder = adHolder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UnifiedInterstitialAD interstitial = this.adHolder.interstitial;
                if (interstitial != null) {
                    interstitial.destroy();
                    this.adHolder.interstitial = null;
                    return;
                }
                return;
            default:
                // The CPM is truncated, so 12.9 is sent as 12; this branch expects the
                // interstitial to be set.
                this.adHolder.interstitial.sendWinNotification((int) this.adHolder.getCpm());
                return;
        }
    }
}
