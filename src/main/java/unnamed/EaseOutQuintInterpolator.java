/*
 * Eases out by returning (t - 1)^5 + 1, so t = 0.5 gives 0.96875 and t = 1 gives 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float t) {
        float f = t - 1.0f;
        return (f * f * f * f * f) + 1.0f;
    }
}
