/*
 * Click handler that hands its place to PlaceSearchActivity.selectPlace; the activity, the place
 * and the kind are fixed when the listener is created.
 */
package unnamed;

import android.view.View;

import com.fenrizo.project.ui.navigation.PlaceSearchActivity;

/**
 * 地点选择页：点结果行（0）或常用地点标签（1）即选中该地点
 */
public final class PlaceResultClickListener implements View.OnClickListener {
    public final PlaceSearchActivity activity;
    public final GeoPoint place;
    public final int kind;

    public PlaceResultClickListener(PlaceSearchActivity activity, GeoPoint place, int kind) {
        this.activity = activity;
        this.place = place;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.selectPlace(place);
    }
}
