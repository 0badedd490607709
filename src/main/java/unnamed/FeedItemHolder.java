/*
 * Subclass of BaseStationViewHolder that only forwards the item view to its constructor.
 */
package unnamed;

import android.view.View;

public final class FeedItemHolder extends BaseStationViewHolder {

    public FeedItemHolder(View itemView) {
        super(itemView);
    }
}
