/*
 * Answers one query about the splash ad held by an AdHolder, chosen by varient. Case 0 returns 2
 * when the ad exists, is valid and no failure has been notified, and returns 4 otherwise. Case 1
 * asks the ad for its zoom-out bitmap, discards it and returns null. Any other value reads the
 * ad's request_id extra as a string.
 */
package unnamed;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.concurrent.Callable;

public final class AdTask implements Callable {
    public final int varient;
    public final AdHolder holder;
    public AdTask(AdHolder holder , int varient) {
        this.varient = varient;
        this.holder = holder;
    }
    @Override
    public final Object call() {
        String requestId = null;
        switch (varient){
            case 0: {
                LiteAbstractAD ad = this.holder.splashAd;
                return ad != null && ad.isValid() && !this.holder.adState.hasNotifyFail() ? 2 : 4;
            }
            case 1: {
                SplashAD splashAd = this.holder.splashAd;
                if (splashAd != null) {
                    splashAd.getZoomOutBitmap();
                }
                return null;
            }
            default:
                AdHolder adHolder = this.holder;
                // Any throwable raised while reading the extras is swallowed, so the call returns
                // null rather than failing.
                try {
                    LiteAbstractAD ad = adHolder.splashAd;
                    if (ad != null) {
                        Object value = ad.getExtraInfo().get("request_id");
                        if (value != null) {
                            requestId = value.toString();
                        }
                    }
                } catch (Throwable ignored) {
                }
                return requestId;
        }
    }
}
