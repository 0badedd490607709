/*
 * Callback adapter that closes its TTDelegateActivity: two of the three interface callbacks call
 * finish on it, and the no-argument bm does nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;

public final class ActivityCloseListener implements com.byazt.iqx.qu.bm
{
    public final TTDelegateActivity activity;

    public ActivityCloseListener(TTDelegateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void bm(int i, String str, boolean z)
    {
        this.activity.finish();
    }

    @Override
    public final void qu()
    {
        this.activity.finish();
    }

    @Override
    public final void bm()
    {
    }
}
