/*
 * An abstract holder type that adds nothing to RecyclerView.ViewHolder except its constructor.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** NavigationMenuAdapter 各种行的 ViewHolder 基类。 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
