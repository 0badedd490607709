/*
 * Answers one of two queries about the ad in an AdHolder, picked by mode when call runs. Mode 0
 * returns 2 if the ad is present and valid and 4 otherwise. Any other mode returns the ad's
 * "request_id" extra as a string, or null.
 */
package unnamed;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class AdRequestCallable implements Callable {
    public final int mode;
    public final AdHolder adHolder;

    public AdRequestCallable(AdHolder adHolder, int mode) {
        this.mode = mode;
        this.adHolder = adHolder;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        AdHolder holder = this.adHolder;
        switch (mode) {
            default:
                try {
                    LiteAbstractAD ad = holder.ad;
                    if (ad != null) {
                        Object requestId = ad.getExtraInfo().get("request_id");
                        if (requestId != null) {
                            return requestId.toString();
                        }
                    }
                } catch (Throwable ignored) {
                }
                return null;
            case 0:
                LiteAbstractAD ad = holder.ad;
                return ad != null && ad.isValid() ? 2 : 4;
        }
    }
}
