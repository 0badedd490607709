/*
 * When the indeterminate animation ends, switches the progress indicator to determinate mode and
 * reapplies the progress value and animate flag stored in its storedProgress and
 * storedProgressAnimated members.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.progressindicator.BaseProgressIndicator;

public final class IndeterminateAnimationCallback extends Animatable2Compat.AnimationCallback {
   public final BaseProgressIndicator indicator;

   public IndeterminateAnimationCallback(BaseProgressIndicator indicator) { this.indicator = indicator; }

   @Override
   public final void onAnimationEnd(Drawable drawable) {
      indicator.setIndeterminate(false);
      indicator.setProgressCompat(MemberAccess.getInt(indicator, BaseProgressIndicator.class, "storedProgress"), (Boolean) MemberAccess.get(indicator, BaseProgressIndicator.class, "storedProgressAnimated"));
   }
}
