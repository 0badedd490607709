/*
 * Resets AdFeedbackManager's shared dialog state when a feedback dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 反馈弹窗关闭后清除显示状态，以便之后再次弹出。
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The stored dialog is cleared only if it is still this one, so a newer dialog already
        // stored there is kept.
        if (AdFeedbackManager.feedbackDialog == dialog) {
            AdFeedbackManager.feedbackDialog = null;
        }
        // Both flags are reset even when the stored dialog was a different one.
        AdFeedbackManager.dialogShowing = false;
        AdFeedbackManager.dismissed = true;
    }
}
