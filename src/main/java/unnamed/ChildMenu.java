/*
 * Item changes in this submenu are also passed up to its parent menu.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

/**
 * ChildMenuBuilder 的子菜单（Material NavigationSubMenu 在本包中的对应，后者只接受 NavigationMenu 作父菜单）：
 * 子菜单项变化时也通知父菜单刷新。
 */
public final class ChildMenu extends SubMenuBuilder {
    public ChildMenu(Context context, ChildMenuBuilder parent, MenuItemImpl item) {
        super(context, parent, item);
    }

    @Override
    public void onItemsChanged(boolean structureChanged) {
        // The submenu handles the change first, then the same structureChanged flag goes to the
        // parent, so views built from the parent refresh as well.
        super.onItemsChanged(structureChanged);
        ((MenuBuilder) getParentMenu()).onItemsChanged(structureChanged);
    }
}
