/*
 * Contract for an ad source that loads ads into a list of views, shows them and releases them.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public interface AdRequestCallback {
    void release();

    void loadAds(Activity activity, List adViews, Runnable adSlotCallback);

    void showAds(Activity activity, List adViews);
}
