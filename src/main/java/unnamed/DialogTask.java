/*
 * Runnable that calls AdFeedbackManager.showFeedbackDialog for its activity when run, whatever its
 * kind.
 */
package unnamed;

import android.app.Activity;

/**
 * 延迟弹出“广告体验不佳”反馈弹窗：kind 2 为已有待展示流程时重试，kind 3 为刚达到展示次数时弹出；
 * 两者都交给 {@link AdFeedbackManager#showFeedbackDialog}，由它判断是否真的弹出。
 */
public final class DialogTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public DialogTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AdFeedbackManager.showFeedbackDialog(activity);
    }
}
