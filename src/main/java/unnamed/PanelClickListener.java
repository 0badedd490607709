/*
 * Dispatches clicks on a SubwayFragment's controls by clickerIdentify, reading and changing the
 * panel's line menu, location request and route state.
 */
package unnamed;

import android.view.View;

/**
 * clickerIdentify selects the action: 0 toggles the line menu, 1 locates the user, and every other
 * value clears the route.
 */
public final class PanelClickListener implements View.OnClickListener{
    public final int clickerIdentify;
    public final SubwayFragment panel;
    public PanelClickListener(SubwayFragment panel ,int clickerIdentify) {
        this.clickerIdentify = clickerIdentify;
        this.panel = panel;
    }
    @Override
    public final void onClick(View view) {
        boolean visible;
        switch (clickerIdentify){
            case 0:
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so each click flips the menu
                // between shown and removed from layout; an INVISIBLE menu counts as hidden and
                // becomes visible.
                visible = this.panel.lineMenu.getVisibility() == 0;
                this.panel.lineMenu.setVisibility(visible ? 8 : 0);
                break;
            case 1:
                panel.requestLocation(true);
                break;
            // Cases 2 to 4 make the same clearRoute call as the default branch.
            case 2:
                panel.clearRoute();
                break;
            case 3:
                panel.clearRoute();
                break;
            case 4:
                panel.clearRoute();
                break;
            default:
                panel.clearRoute();
                break;
        }
    }
}
