/*
 * Abstract RecyclerView view holder base that only hands the item view to RecyclerView.ViewHolder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseStationViewHolder extends RecyclerView.ViewHolder {
    public BaseStationViewHolder(View itemView) {
        super(itemView);
    }
}
