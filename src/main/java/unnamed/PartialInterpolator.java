/*
 * Interpolator that remaps input linearly onto 0.4 to 1.0, so input 0 gives 0.4, 0.5 gives 0.7 and
 * 1 gives 1.0.
 */
package unnamed;

import com.google.android.material.animation.AnimationUtils;

public final class PartialInterpolator extends FeedbackCallback {
    @Override
    public final float getInterpolation(float input) {
        float start = 0.4f;
        float end = 1.0f;
        return AnimationUtils.lerp(start, end, input);
    }
}
