/*
 * Passes the shortcut list straight to ShortcutManager.addDynamicShortcuts; nothing is checked or
 * caught here.
 */
package unnamed;

import android.content.pm.ShortcutManager;

import java.util.List;

public abstract class ShortcutHelper {
    public static void addDynamicShortcuts(ShortcutManager shortcutManager, List list) {
        shortcutManager.addDynamicShortcuts(list);
    }
}
