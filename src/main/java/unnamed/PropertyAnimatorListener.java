/*
 * Applies the Float value from each ValueAnimator frame to every held view, choosing the property
 * from config.type. Type 5 moves along X, 6 moves along Y and 7 scales both axes, while any other
 * type sets alpha. createYTranslator builds the type-6 case.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class PropertyAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View[] views;
    public final AnimationType config;

    public @Override
    void onAnimationUpdate(ValueAnimator valueAnimator) {
        for (View view : views) {
            // The animated value is cast to Float, so the animator must produce floats for any
            // type.
            switch (config.type) {
                case 5:
                    view.setTranslationX((Float) valueAnimator.getAnimatedValue());
                    break;
                case 6:
                    view.setTranslationY((Float) valueAnimator.getAnimatedValue());
                    break;
                // Both scale axes get the same value, so the view scales evenly; for example, 0.5
                // halves both width and height.
                case 7: {
                    final Float value = (Float) valueAnimator.getAnimatedValue();
                    view.setScaleX(value);
                    view.setScaleY(value);
                }
                break;
                default:
                    view.setAlpha((Float) valueAnimator.getAnimatedValue());
            }
        }
    }

    public PropertyAnimatorListener(AnimationType config, View... views) {
        this.config = config;
        this.views = views;
    }

    public static PropertyAnimatorListener createYTranslator(View... view) {
        return new PropertyAnimatorListener(new AnimationType(6), view);
    }
}
