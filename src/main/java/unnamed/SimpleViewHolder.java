/*
 * Adds no fields or behavior beyond BaseViewHolder.
 */
package unnamed;

import android.view.View;

/** 小标题、间隔与头部行的 ViewHolder。 */
public final class SimpleViewHolder extends BaseViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
