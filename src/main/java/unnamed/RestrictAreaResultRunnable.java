/*
 * Carries one restricted-area query result (flag, area name and area info) and, when run, passes
 * it to the restrict-area listener held in the holder's delegate field.
 */
package unnamed;

import com.amap.api.navi.AMapNaviRestrictAreaInfoListener;

public final class RestrictAreaResultRunnable implements Runnable {
    public final AdHandler holder;
    public final String areaName;
    public final String areaInfo;
    public final boolean restricted;

    public RestrictAreaResultRunnable(AdHandler adHandler, boolean restricted, String areaName, String areaInfo) {
        this.holder = adHandler;
        this.restricted = restricted;
        this.areaName = areaName;
        this.areaInfo = areaInfo;
    }

    @Override
    public final void run() {
        AMapNaviRestrictAreaInfoListener listener = (AMapNaviRestrictAreaInfoListener) holder.delegate;
        // The delegate is read when the task runs, not at construction, so a listener cleared in
        // between is skipped rather than called.
        if (listener != null) {
            listener.onRestrictAreaInfoResult(this.restricted, this.areaName, this.areaInfo);
        }
    }
}
