/*
 * Runs one of several deferred actions chosen by kind on the given target, which must have the
 * type that kind expects or the cast fails. Kind 0 reports an ad win with the bid price, kind 1
 * releases a reward video ad, and kind 2 and every other value tear down a map render surface.
 */
package unnamed;

import com.autonavi.base.ae.gmap.GLMapRender;
import com.kwad.sdk.api.KsRewardVideoAd;

public final class CleanupTask implements Runnable {
    public final int kind;
    public final Object target;

    public CleanupTask(int kind, Object payload) {
        this.kind = kind;
        this.target = payload;
    }

    @Override
    public final void run() {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0 -> {
                AdSlotHolder holder = (AdSlotHolder) t;
                holder.slot.sendWinNotification((int) holder.getCpm());
            }
            case 1 -> {
                RewardVideoHolder holder = (RewardVideoHolder) t;
                KsRewardVideoAd ad = holder.rewardAd;
                if (ad != null) {
                    ad.setRewardAdInteractionListener(null);
                    // Clearing the listener and then the field makes a second run of this task do
                    // nothing.
                    holder.rewardAd = null;
                }
            }
            case 2 -> {
                GLMapRender render = ((com.amap.api.col._3nl.o) t).b;
                if (render != null) {
                    try {
                        render.onSurfaceDestory();
                    } catch (Throwable e) {
                        e.printStackTrace();
                        Dimens.report(e);
                    }
                }
            }
            // Unlike kind 2, the cast here sits inside the try, so a target of the wrong type is
            // also caught, printed and reported instead of thrown.
            default -> {
                try {
                    GLMapRender render = ((com.amap.api.col._3nl.p) t).j;
                    if (render != null) {
                        render.onSurfaceDestory();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    Dimens.report(e);
                }
            }
        }

    }
}
