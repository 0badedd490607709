/*
 * ViewHolder for a menu-item row; it only passes the view to BaseViewHolder.
 */
package unnamed;

import android.view.View;

/** 菜单项行（NavigationMenuItemView）的 ViewHolder；回收时清掉它的动作区与图标。 */
public final class MenuItemViewHolder extends BaseViewHolder {
    public MenuItemViewHolder(View itemView) {
        super(itemView);
    }
}
