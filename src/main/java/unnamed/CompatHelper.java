/*
 * Static one-call wrappers over framework methods that need API 29 or later. They cover inspector
 * property mapping, window contrast enforcement, the accessibility timeout and styleable attribute
 * saving.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.view.inspector.PropertyMapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CompatHelper {
    /**
     * The six map helpers register an attribute name with its resource id and return the property
     * id the mapper assigns for later reads.
     */
    public static int mapCheckMarkTintMode(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapObject("checkMarkTintMode", n);
    }

    public static int mapCheckMarkTint(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapObject("checkMarkTint", n);
    }

    public static int mapButtonTintMode(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapObject("buttonTintMode", n);
    }

    public static int mapButtonTint(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapObject("buttonTint", n);
    }

    public static int mapTintMode(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapObject("tintMode", n);
    }

    public static int mapTint(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapObject("tint", n);
    }

    /**
     * Both contrast helpers turn off the system scrim the framework may draw behind the status or
     * navigation bar.
     */
    public static void disableStatusBarContrast(final Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void disableNavigationBarContrast(final Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static int getRecommendedTimeout(final AccessibilityManager accessibilityManager) {
        // Starts from 10000 ms, and flags 6 combine text and controls content, so the user's
        // accessibility setting may lengthen the result.
        return accessibilityManager.getRecommendedTimeoutMillis(10000, 6);
    }

    public static void saveStyleableData(final CoordinatorLayout coordinatorLayout, final Context context, final int[] array, final AttributeSet set, final TypedArray typedArray, final int n) {
        // Passes n as the default style resource and 0 as the default style attribute; the swapped
        // variant below reverses the two.
        coordinatorLayout.saveAttributeDataForStyleable(context, array, set, typedArray, 0, n);
    }

    public static void saveStyleableDataSwapped(final CoordinatorLayout coordinatorLayout, final Context context, final int[] array, final AttributeSet set, final TypedArray typedArray, final int n) {
        coordinatorLayout.saveAttributeDataForStyleable(context, array, set, typedArray, n, 0);
    }
}
