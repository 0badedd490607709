/*
 * The same two-way action for a FullVideoBridge's interstitial: kind 0 destroys and clears it when
 * present, and any other kind reports a win with the bridge's CPM.
 */
package unnamed;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class InterstitialDestroyOrWinTask implements Runnable {
    public final int kind;
    public final FullVideoBridge bridge;

    public InterstitialDestroyOrWinTask(FullVideoBridge fullVideoBridge, int kind) {
        this.kind = kind;
        this.bridge = fullVideoBridge;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UnifiedInterstitialAD interstitial = this.bridge.interstitial;
                if (interstitial != null) {
                    interstitial.destroy();
                    this.bridge.interstitial = null;
                    return;
                }
                return;
            default:
                // The cast drops the fraction, e.g. 7.5 becomes 7; this branch expects
                // interstitial to be non-null.
                this.bridge.interstitial.sendWinNotification((int) this.bridge.getCpm());
                return;
        }
    }
}
