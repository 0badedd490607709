/*
 * Menu row entry that wraps one fixed MenuItemImpl; needsEmptyIcon starts false and can be changed
 * later.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

/** 导航菜单中的一个菜单项行；needsEmptyIcon 为同组有图标时给无图标项留出图标位。 */
public final class MenuItemEntry implements NavigationEntry {
    public final MenuItemImpl menuItem;
    public boolean needsEmptyIcon;

    public MenuItemEntry(MenuItemImpl menuItem) {
        this.menuItem = menuItem;
    }
}
