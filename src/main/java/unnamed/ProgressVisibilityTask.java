/*
 * Runnable that shows or hides a Material progress indicator; command 0 shows and any other value
 * hides.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.google.android.material.progressindicator.BaseProgressIndicator;

public final class ProgressVisibilityTask implements Runnable {
    public final int command;
    public final BaseProgressIndicator host;

    public ProgressVisibilityTask(final BaseProgressIndicator host, final int command) {
        this.command = command;
        this.host = host;
    }

    @Override
    public final void run() {
        final int command = this.command;
        final BaseProgressIndicator host = this.host;
        switch (command) {
            case 0: {
                // The start time is recorded only when a minimum hide delay is configured, since
                // that delay is measured from this moment.
                if (MemberAccess.getInt(host, BaseProgressIndicator.class, "minHideDelay") > 0) {
                    MemberAccess.set(host, BaseProgressIndicator.class, "lastShowStartTime", SystemClock.uptimeMillis());
                }
                host.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                // Asks the current drawable to turn invisible with animation.
                MemberAccess.call(host.getCurrentDrawable(), MemberAccess.type("com.google.android.material.progressindicator.DrawableWithAnimatedVisibilityChange"), "setVisible", new Class[]{boolean.class, boolean.class, boolean.class}, false, false, true);
                // While either drawable is still visible the view is left as it is; it becomes
                // INVISIBLE only once both are hidden or absent.
                if ((host.getProgressDrawable() != null && host.getProgressDrawable().isVisible()) || (host.getIndeterminateDrawable() != null && host.getIndeterminateDrawable().isVisible())) {
                    break;
                }
                host.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
