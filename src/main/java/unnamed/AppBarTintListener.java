package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;


/**
 * Recolors the app bar background on every animation frame, blending by the animated fraction
 * toward the default tint's default color.
 */
public final class AppBarTintListener implements ValueAnimator.AnimatorUpdateListener{
    public final MaterialShapeDrawable background;
    public final AppBarLayout appBar;
    public final Integer targetColorKey;
    public final ColorStateList defaultTint;
    public AppBarTintListener(AppBarLayout appBar, ColorStateList defaultTint, MaterialShapeDrawable background, Integer targetColorKey) {
        this.appBar = appBar;
        this.defaultTint = defaultTint;
        this.background = background;
        this.targetColorKey = targetColorKey;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The app bar's own lift-on-scroll colour step: the background (and a status-bar
        // foreground whose original colour is targetColorKey) are tinted by the animated
        // fraction toward the default tint, and the lift listeners are told the new colour.
        MemberAccess.call(this.appBar, AppBarLayout.class, "lambda$initializeLiftOnScrollWithColor$0",
                new Class[]{ColorStateList.class, MaterialShapeDrawable.class, Integer.class, ValueAnimator.class},
                this.defaultTint, this.background, this.targetColorKey, valueAnimator);
    }
}
