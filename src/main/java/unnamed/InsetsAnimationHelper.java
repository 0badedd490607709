/*
 * Static wrappers for window insets animation and window calls, each passing its arguments
 * straight to the platform API.
 */
package unnamed;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsAnimationHelper {

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void noOp() {

    }

    public static void setDecorFitsSystemWindows(Window window) {
        // Always passes true, so this helper can only make the decor fit system windows.
        window.setDecorFitsSystemWindows(true);
    }

}
