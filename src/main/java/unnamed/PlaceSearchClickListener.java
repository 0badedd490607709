/*
 * Click handler for PlaceSearchActivity whose kind picks the action: 0 opens a confirmation dialog
 * about clearing search history, and any other kind closes the activity.
 */
package unnamed;

import android.view.View;

import com.njxh.gjdt.R;
import com.fenrizo.project.ui.navigation.PlaceSearchActivity;

public final class PlaceSearchClickListener implements View.OnClickListener {
    public final int kind;
    public final PlaceSearchActivity activity;

    public PlaceSearchClickListener(PlaceSearchActivity placeSearchActivity, int kind) {
        this.kind = kind;
        this.activity = placeSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The dialog texts come from string resources, and UiCallback with code 11, bound
                // to the activity, is passed as the callback.
                DialogUtils.showConfirmDialog(this.activity, this.activity.getString(R.string.search_clear_history_title), this.activity.getString(R.string.search_clear_history_message), this.activity.getString(R.string.search_clear_history_cancel), this.activity.getString(R.string.search_clear_history_confirm), null, new UiCallback(11, this.activity));
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
