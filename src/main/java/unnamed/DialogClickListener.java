/*
 * Confirm button listener that dismisses its dialog and then runs the stored callback.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 权限说明对话框的确认按钮：关闭对话框后继续申请权限。
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Runnable callback;

    public DialogClickListener(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the callback runs, so anything the callback opens appears
        // after the dialog has closed.
        dialog.dismiss();
        this.callback.run();
    }
}
