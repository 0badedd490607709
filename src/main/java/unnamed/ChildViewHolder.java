/*
 * Holds a child row's icon, detail text and line view; the fields start null and are set by the
 * code that builds the row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 路线详情列表子项的视图持有者。
 */
public final class ChildViewHolder {
    public ImageView icon;
    public TextView detailView;
    public View lineView;
}
