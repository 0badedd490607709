/*
 * Runs one step of the feedback-dialog flow using static state shared through AdFeedbackManager.
 * It counts runs and, on every fifth counted run, marks feedback as pending with a new callback. A
 * DialogTask is then posted on the main handler 300 ms later unless closeOnFinish is set.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class DelayedShowTask implements Runnable {
    public final Activity activity;
    public final boolean closeOnFinish;

    public DelayedShowTask(Activity activity, int tipResId, String appName, boolean closeOnFinish) {
        this.activity = activity;
        this.closeOnFinish = closeOnFinish;
    }

    @Override
    public final void run() {
        Handler handler = AdFeedbackManager.mainHandler;
        NaviDataHolder config = AdFeedbackManager.pendingAd;
        // With no pending ad config nothing happens, not even counting.
        if (config == null) {
            return;
        }

        Activity activity = this.activity;
        boolean closeOnFinish = this.closeOnFinish;

        // While a flow is pending or a dialog is showing, the counter is not advanced.
        if (AdFeedbackManager.pendingShow || AdFeedbackManager.dialogShowing) {
            // 已有反馈弹窗流程在处理
            if (!closeOnFinish) {
                handler.postDelayed(new DialogTask(activity, 2), 300);
            }
            return;
        }

        AdFeedbackManager.dialogShowCount++;
        // 累计达到5次后标记待展示反馈
        if (AdFeedbackManager.dialogShowCount >= 5) {
            // Example: with the count at 4, this run raises it to 5, resets it to 0 and sets
            // pendingShow, so the post below fires in this same run.
            AdFeedbackManager.dialogShowCount = 0;
            AdFeedbackManager.pendingShow = true;
            AdFeedbackManager.feedbackCallback = new FeedbackCallback();
        }

        if (AdFeedbackManager.pendingShow && !closeOnFinish) {
            handler.postDelayed(new DialogTask(activity, 3), 300);
        }
    }
}
