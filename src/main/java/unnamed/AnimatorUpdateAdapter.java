/*
 * Provides one ValueAnimator update listener; kind chooses one of four actions, each using the
 * target and payload objects. The actions are the AppBarLayout elevation step, redrawing a
 * drawable as chip state advances, moving a clip rectangle's right edge, and forwarding the frame
 * to a ViewPropertyAnimatorUpdateListener. The last one goes through ViewPropertyAnimatorCompat's
 * private lambda. The types of target and payload depend on kind and are cast without checks, so a
 * wrong pairing throws ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;


public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 to 2 have their own branches; any other value falls into the view-property forwarding
     * case.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public AnimatorUpdateAdapter(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                // The app bar's own lift-on-scroll elevation step: the background (obj) and a
                // shape status-bar foreground take the animated elevation, and the lift listeners
                // are told about it.
                MemberAccess.call(obj2, AppBarLayout.class, "lambda$initializeLiftOnScrollWithElevation$1",
                        new Class[]{MaterialShapeDrawable.class, ValueAnimator.class}, obj, valueAnimator);
                return;
            case 1:
                Drawable drawable2 = (Drawable) obj2;
                ChipState chipState = (ChipState) obj;
                // The drawable is invalidated only when advance returns true, frameCount is
                // non-zero and the drawable is visible, so a hidden drawable triggers no redraws.
                if (chipState.advance(true)) {
                    if (chipState.frameCount != 0 && drawable2.isVisible()) {
                        drawable2.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ClipHolder clipHolder = (ClipHolder) obj2;
                Rect rect = (Rect) obj;
                // The animator must produce Integer values. Only the right edge of the shared Rect
                // changes on each frame, while left, top and bottom stay as they were.
                rect.right = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                clipHolder.view.setClipBounds(rect);
                return;
            default:
                ViewPropertyAnimatorUpdateListener viewPropertyAnimatorUpdateListener = (ViewPropertyAnimatorUpdateListener) obj2;
                // The lambda is static, so the receiver is null; the payload is passed as the
                // animated View.
                MemberAccess.call(null, ViewPropertyAnimatorCompat.class, "lambda$setUpdateListener$0", new Class[]{ViewPropertyAnimatorUpdateListener.class, View.class, ValueAnimator.class}, viewPropertyAnimatorUpdateListener, (View) obj, valueAnimator);
                return;
        }
    }
}
