/*
 * Applies each animation frame to one target object; the type code given at construction picks the
 * branch and how the target is cast. Most branches read the animated value as a Float, so the
 * animator must produce floats. Type 7 expects a float array. Types 3 and 5 use this animator's
 * elapsed fraction, and type 2 reads the fraction of the host's own animator. A target or value of
 * the wrong class makes that branch throw ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.fenrizo.project.view.tools.DecibelMeterView;

import java.util.Iterator;
import android.graphics.Color;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tooltip.TooltipDrawable;
import java.util.List;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Cast inside onAnimationUpdate to whatever class the type expects; nothing checks it here.
     */
    public final Object target;

    public final int type;

    public AnimatorUpdateDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                View slider = (View) this.target;
                float value = (Float) valueAnimator.getAnimatedValue();
                // Reads the slider's private labels list by reflection through MemberAccess, so a
                // field with that name must exist in BaseSlider at runtime.
                Iterator labels = ((List) MemberAccess.get(slider, MemberAccess.type("com.google.android.material.slider.BaseSlider"), "labels")).iterator();

                while (labels.hasNext()) {
                    // Scale follows the value; the text fades in along the 0.19..1 part of it.
                    TooltipDrawable label = (TooltipDrawable) labels.next();
                    label.setRevealFraction(value);
                }

                // The labels are drawn by the slider, so the slider is redrawn on the next frame
                // to show the new reveal fraction.
                slider.postInvalidateOnAnimation();
                break;
            case 1:
                DecibelMeterView meterView = (DecibelMeterView) this.target;
                float decibel = (Float) valueAnimator.getAnimatedValue();
                // Stores the level straight into the view's field; invalidate then redraws with
                // it.
                meterView.currentDecibel = decibel;
                meterView.invalidate();
                break;
            case 2:
                AnimationHost host = (AnimationHost) this.target;
                // Uses the host's own animator and interpolator rather than the value passed in.
                // With a linear interpolator, 0.5 elapsed stays 0.5.
                host.state.progress = host.interpolator.getInterpolation(host.animator.getAnimatedFraction());
                break;
            case 3:
                value = valueAnimator.getAnimatedFraction();
                ((DrawerLayout) this.target).setScrimColor(ColorUtils.setAlphaComponent(-1728053248, AnimationUtils.lerp(Color.alpha(-1728053248), 0, value)));
                break;
            case 4:
                FadingView fadingView = (FadingView) this.target;
                value = (Float) valueAnimator.getAnimatedValue();
                fadingView.fadeView.setAlpha(value);
                break;
            // Slides the view in from 30 pixels to the left: fraction 0 gives -30, 0.5 gives -15
            // and 1 gives 0.
            case 5:
                ((View) this.target).setTranslationX((1.0F - valueAnimator.getAnimatedFraction()) * -30.0F);
                break;
            case 6:
                ShadowDrawableHost shadowHost = (ShadowDrawableHost) this.target;
                value = (Float) valueAnimator.getAnimatedValue();
                // Maps 0..1 to the 0..255 drawable alpha, truncating, so 0.5 becomes 127; the
                // unscaled float is also kept in shadowAlpha.
                shadowHost.shadowDrawable.setAlpha((int) (value * 255.0F));
                shadowHost.shadowAlpha = value;
                break;
            case 7:
                ClippableRoundedCornerLayout layout = (ClippableRoundedCornerLayout) this.target;
                float[] cornerRadii = (float[]) valueAnimator.getAnimatedValue();
                // Keeps the layout's current edges and changes only the corner radii.
                layout.updateClipBoundsAndCornerRadii(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom(), cornerRadii);
                break;
            case 8:
                ((DrawerArrowDrawable) this.target).setProgress((Float) valueAnimator.getAnimatedValue());
                break;
            case 9:
                ProgressDrawableHost progressDrawableHost = (ProgressDrawableHost) this.target;
                value = (Float) valueAnimator.getAnimatedValue();
                progressDrawableHost.setProgress(value);
                break;
            case 10:
                ClipHolder h = (ClipHolder) this.target;
                // Cross-fades: as the value goes from 0 to 1 the fade-in view appears while the
                // label text disappears, so 0.25 gives alphas 0.25 and 0.75.
                h.fadeInView.setAlpha((Float) valueAnimator.getAnimatedValue());
                h.labelContainer.getTextView().setAlpha(1.0F - (Float) valueAnimator.getAnimatedValue());
                break;
            // Any type above 10 or below 0 lands here and treats the target as an ImageButton.
            default:
                value = (Float) valueAnimator.getAnimatedValue();
                ((ImageButton) this.target).setAlpha(value);
        }
    }
}
