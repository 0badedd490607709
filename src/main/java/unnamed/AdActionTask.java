/*
 * Runs one of two actions on the owner's splash ad when executed. Action 0 sends a win
 * notification priced at the owner's CPM cast to int. Any other value finishes the ad's zoom-out
 * animation if an ad is present.
 */
package unnamed;

import com.qq.e.ads.splash.SplashAD;

public final class AdActionTask implements Runnable {
    public final int action;
    public final SplashOwner owner;

    public AdActionTask(SplashOwner owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                SplashAD splashAd = owner.splashAd;
                // The int cast drops any fractional CPM, so a CPM of 12.9 is reported as 12.
                int price = (int) owner.getCpm();
                splashAd.sendWinNotification(price);
                break;
            default:
                SplashAD toClose = owner.splashAd;
                if (toClose != null) {
                    toClose.zoomOutAnimationFinish();
                }
                break;
        }
    }
}
