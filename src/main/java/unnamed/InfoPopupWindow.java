/*
 * Popup window that keeps references to an icon, title, message and cancel and confirm text views.
 * As a click listener, every click it receives dismisses the popup, whichever view was clicked.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class InfoPopupWindow extends PopupWindow implements View.OnClickListener {
    public TextView cancelText;
    public TextView confirmText;
    public View contentView;
    public Context context;
    public ImageView iconView;
    public TextView messageText;
    public TextView titleText;

    @Override
    public final void onClick(View view) {
        dismiss();
    }
}
