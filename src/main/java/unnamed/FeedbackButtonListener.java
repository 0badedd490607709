/*
 * Click handler for two buttons that share one FeedbackClickState; the shared handled flag lets
 * only the first press take effect.
 */
package unnamed;

import android.view.View;

/**
 * “广告体验不佳”弹窗按钮：kind 0 暂不（关闭弹窗），kind 1 投诉（关闭弹窗并打开意见反馈页）。
 */
public final class FeedbackButtonListener implements View.OnClickListener {
    public final FeedbackClickState state;
    public final int kind;

    public FeedbackButtonListener(FeedbackClickState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            // openFeedback 自己检查并设置 handled，并先关闭弹窗
            new NavigationCallbackHub(state.activity, state.handled).openFeedback();
            return;
        }
        // Only the first click to claim handled dismisses the dialog; a later click on either
        // button does nothing.
        if (state.handled.compareAndSet(false, true)) {
            AdFeedbackManager.dismissDialog();
        }
    }
}
