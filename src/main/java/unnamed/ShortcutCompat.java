/*
 * Static one-line wrappers around platform shortcut and input-editor calls, each forwarding its
 * arguments to the matching ShortcutInfo.Builder, ShortcutManager or EditorInfo member, so callers
 * reach them through one class.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.Set;

/**
 * 快捷方式兼容类的辅助方法集。
 */
public abstract class ShortcutCompat
{
    public static void setDisabledMessage(ShortcutInfo.Builder builder, CharSequence message)
    {
        builder.setDisabledMessage(message);
    }

    public static void disableShortcuts(ShortcutManager shortcutManager, ArrayList ids)
    {
        // Every disable call uses the same fixed message, which the platform shows when a user
        // taps a disabled pinned shortcut.
        shortcutManager.disableShortcuts(ids, "This shortcut is unavailable.");
    }

    public static ShortcutInfo.Builder createBuilder(Context context, String id)
    {
        // Returns a new builder on each call; the id given here is what identifies the shortcut to
        // ShortcutManager.
        return new ShortcutInfo.Builder(context, id);
    }

    public static void noOp() {}

    public static void setRank(ShortcutInfo.Builder builder, int rank)
    {
        builder.setRank(rank);
    }

    public static void setActivity(ShortcutInfo.Builder builder, ComponentName activityComponent)
    {
        builder.setActivity(activityComponent);
    }

    public static void setIcon(ShortcutInfo.Builder builder, Icon icon)
    {
        builder.setIcon(icon);
    }

    public static void setExtras(ShortcutInfo.Builder builder, PersistableBundle extras)
    {
        builder.setExtras(extras);
    }

    public static void setLongLabel(ShortcutInfo.Builder builder, CharSequence longLabel)
    {
        builder.setLongLabel(longLabel);
    }

    public static void setCategories(ShortcutInfo.Builder builder, Set categories)
    {
        builder.setCategories(categories);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes)
    {
        // Assigns the array reference itself, so later changes to the caller's array show through.
        editorInfo.contentMimeTypes = mimeTypes;
    }
}
