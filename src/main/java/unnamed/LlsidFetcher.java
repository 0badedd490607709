/*
 * Queries a Kuaishou reward-video holder, and type selects the question and the return type. Type
 * 0 returns the Integer 2 when the ad exists and is enabled and 4 otherwise. Any other type
 * returns the "llsid" media extra as a String, or null.
 */
package unnamed;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.concurrent.Callable;

public final class LlsidFetcher implements Callable {
    public final int type;
    public final RewardVideoHolder ad;

    public LlsidFetcher(final RewardVideoHolder ad, final int type) {
        this.type = type;
        this.ad = ad;
    }

    @Override
    public final Object call() {
        final int type = this.type;
        final RewardVideoHolder ad = this.ad;
        switch (type) {
            case 0: {
                final KsRewardVideoAd rewardAd = ad.rewardAd;
                if (rewardAd != null && rewardAd.isAdEnable()) {
                    return 2;
                }
                return 4;
            }
            default: {
                try {
                    final BaseKSAd rewardAd = ad.rewardAd;
                    if (rewardAd != null) {
                        // A null extra-info map throws inside the try and is caught, so every
                        // failure path returns null.
                        final Object value = rewardAd.getMediaExtraInfo().get("llsid");
                        if (value != null) {
                            return value.toString();
                        }
                    }
                    return null;
                }
                catch (final Throwable t) {
                    return null;
                }
            }
        }
    }
}
