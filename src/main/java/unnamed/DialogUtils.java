/*
 * Shows a two-button confirmation dialog and wires its buttons to SearchCallback actions.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 确认对话框
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * 显示两个按钮的确认框：确认时先调用 onConfirm 再关闭；取消时调用 onCancel（可为 null）并关闭
     */
    public static AlertDialog showConfirmDialog(Activity activity, String title, String message, String cancelText,
                                                String confirmText, SearchCallback onCancel, SearchCallback onConfirm) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(confirmText, null)
                .create();
        // show must come first, since getButton returns the buttons only after the dialog is
        // shown.
        dialog.show();
        // Replacing the button's own listener turns off its automatic dismiss; ClickActionListener
        // with code 3 receives the dialog along with the action.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickActionListener(3, onConfirm, dialog));
        // With a null onCancel, the negative button keeps its default behaviour of just closing
        // the dialog.
        if (onCancel != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new ClickActionListener(3, onCancel, dialog));
        }
        return dialog;
    }
}
