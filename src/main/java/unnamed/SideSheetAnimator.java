/*
 * Animation listener that moves a side sheet's coplanar sibling margin from targetMargin to 0 as
 * the animation runs. It reaches the sheet's private delegate through MemberAccess.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.animation.AnimationUtils;

public final class SideSheetAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior sheet;
    public final ViewGroup.MarginLayoutParams params;
    public final int targetMargin;
    public final View content;

    public SideSheetAnimator(final SideSheetBehavior sheet, final ViewGroup.MarginLayoutParams params, final int targetMargin, final View content) {
        this.sheet = sheet;
        this.params = params;
        this.targetMargin = targetMargin;
        this.content = content;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final Object delegate = MemberAccess.get(this.sheet, SideSheetBehavior.class, "sheetDelegate");
        final float animatedFraction = valueAnimator.getAnimatedFraction();
        // Example: targetMargin 200 at fraction 0.25 gives lerp(200, 0, 0.25) = 150. requestLayout
        // then makes the new margin take effect.
        MemberAccess.call(delegate, MemberAccess.type("com.google.android.material.sidesheet.SheetDelegate"), "updateCoplanarSiblingAdjacentMargin", new Class[]{ViewGroup.MarginLayoutParams.class, int.class}, this.params, AnimationUtils.lerp(this.targetMargin, 0, animatedFraction));
        this.content.requestLayout();
    }
}
