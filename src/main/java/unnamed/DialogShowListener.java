/*
 * Finishes setting up a feedback dialog once it is shown. Kind 0 reads second as a Dialog and
 * clears its window background. Any other kind reads first as an AlertDialog and second as a
 * FeedbackClickState, then attaches button listeners. The casts depend on kind, so callers must
 * put the right objects in the matching slots.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * 反馈弹窗显示后的处理：kind 0 为自定义布局的弹窗（透明窗口背景，让圆角背景可见）；
 * kind 1 为系统样式的弹窗（按钮接到 {@link FeedbackButtonListener}，投诉为确定键，暂不为取消键）。
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogShowListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (kind == 0) {
            Window window = ((Dialog) second).getWindow();
            if (window != null) {
                // Color 0 is fully transparent.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            return;
        }
        AlertDialog dialog = (AlertDialog) first;
        FeedbackClickState state = (FeedbackClickState) second;
        // The listeners are set in onShow because getButton returns the buttons only after the
        // dialog is shown. Replacing a button's click listener also stops the dialog from closing
        // by itself on that click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new FeedbackButtonListener(state, 1));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new FeedbackButtonListener(state, 0));
    }
}
