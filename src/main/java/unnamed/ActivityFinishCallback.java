package unnamed;

import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;

/**
 * Either callback forwards the stored message before finishing the activity. The one-argument
 * variant also forwards the string it receives.
 */
public final class ActivityFinishCallback extends com.byazt.kt.f {
    public final TTDelegateActivity activity;
    public final String message;

    public ActivityFinishCallback(TTDelegateActivity tTDelegateActivity, String message) {
        this.activity = tTDelegateActivity;
        this.message = message;
    }

    @Override
    public final void bm() {
        com.byazt.gc.f.bm(this.message);
        this.activity.finish();
    }

    @Override
    public final void bm(String str) {
        com.byazt.gc.f.bm(this.message, str);
        this.activity.finish();
    }
}
