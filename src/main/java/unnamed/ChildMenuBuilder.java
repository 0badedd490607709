/*
 * MenuBuilder whose addSubMenu creates the item through addInternal, then attaches a ChildMenu
 * built from this builder and that item. The ChildMenu is returned, so every submenu added here is
 * a ChildMenu.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class ChildMenuBuilder extends MenuBuilder {
    public ChildMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence charSequence) {
        MenuItemImpl menuItem = (MenuItemImpl) this.addInternal(groupId, itemId, order, charSequence);
        final ChildMenu subMenu = new ChildMenu(this.getContext(), this, menuItem);
        menuItem.setSubMenu(subMenu);
        return subMenu;
    }
}
