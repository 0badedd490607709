/*
 * Click listener that sends each click to one of two ClickTarget methods, chosen once at
 * construction. Action 0 calls runPrimary, and any other value calls runSecondary.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final int action;
    public final ClickTarget target;

    public ClickDispatcher3(ClickTarget target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                target.runPrimary();
                break;
            default:
                target.runSecondary();
                break;
        }
    }
}
