package unnamed;

import android.view.View;

/**
 * clickerIdentify selects the action: 0 toggles the line menu, 1 reloads data, and every other
 * value dismisses input and then updates the results.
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
                visible = this.panel.lineMenu.getVisibility() == 0;
                // 0 and 8 are View.VISIBLE and View.GONE, so the menu switches between shown and
                // gone, never invisible.
                this.panel.lineMenu.setVisibility(visible ? 8 : 0);
                break;
            case 1:
                panel.loadData(true);
                break;
            case 2:
                panel.dismissInput();
                panel.updateResults();
                break;
            case 3:
                panel.dismissInput();
                panel.updateResults();
                break;
            case 4:
                panel.dismissInput();
                panel.updateResults();
                break;
            default:
                this.panel.dismissInput();
                this.panel.updateResults();
                break;
        }
    }
}
