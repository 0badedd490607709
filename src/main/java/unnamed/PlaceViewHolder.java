/*
 * Plain holder of references to one place row's views: a container, two image views and four text
 * views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class PlaceViewHolder {
    public View container;
    public ImageView icon;
    public ImageView actionIcon;
    public TextView titleView;
    public TextView addressView;
    public TextView distanceView;
    public TextView tagView;
}
