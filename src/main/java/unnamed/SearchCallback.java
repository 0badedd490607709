/*
 * Single-method callback that runs when the user confirms a dialog.
 */
package unnamed;

/**
 * 确认对话框的确认回调
 */
public interface SearchCallback {
    void onConfirm();
}
