/*
 * Static screen-orientation helpers. One reports whether the display is rotated by 180 or 270
 * degrees, reading the display through the API that matches the platform level. The other resets
 * an activity's requested orientation, using a shared map keyed by the activity's hash code. That
 * map is only read here, so unlocking has an effect only when the map already holds an entry other
 * than -1 for that activity.
 */
package unnamed;

import android.app.Activity;
import android.view.Display;
import android.view.WindowManager;

import java.util.HashMap;

public abstract class OrientationHelper {
    public static final HashMap<Integer, Integer> savedOrientations = new HashMap<>();

    public static boolean isReverseLandscape(Activity activity) {
        Display display;
        if (AppInfo.isAtLeastR()) {
            display = activity.getDisplay();
        } else {
            WindowManager windowManager = activity.getWindowManager();
            display = windowManager != null ? windowManager.getDefaultDisplay() : null;
        }

        if (display != null) {
            int rotation = display.getRotation();
            // Surface.ROTATION_180 is 2 and ROTATION_270 is 3, so both count as reversed;
            // rotations 0 and 1, or a missing display, give false.
            return rotation == 2 || rotation == 3;
        } else {
            return false;
        }
    }

    /**
     * Synchronized on the class, so reads of the shared map do not interleave with other
     * synchronized static access.
     */
    public static synchronized void unlockOrientation(Activity activity) {
        // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, so an activity that is already
        // unspecified is left untouched.
        if (activity.getRequestedOrientation() != -1) {
            Integer key = savedOrientations.get(Integer.valueOf(activity.hashCode()));
            if (key != null) {
                if (key != -1) {
                    activity.setRequestedOrientation(-1);
                }
            }
        }
    }
}
