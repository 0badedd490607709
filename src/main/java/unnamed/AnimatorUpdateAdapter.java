package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.Iterator;

/**
 * One listener for several animations, chosen by kind. The types of target and payload depend on
 * kind and are cast without checks.
 */
public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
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
                AppBarLayout appBarLayout = (AppBarLayout) obj2;
                ElevatedShapeDrawable shapeDrawable = (ElevatedShapeDrawable) obj;
                int i = AppBarLayout.B;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                shapeDrawable.setElevation(floatValue);
                Drawable drawable = appBarLayout.x;
                if (drawable instanceof ElevatedShapeDrawable) {
                    ((ElevatedShapeDrawable) drawable).setElevation(floatValue);
                }
                // Search bars are tinted only when r is empty; otherwise the first element leads
                // to ErrorLogger.fail.
                Iterator it = appBarLayout.r.iterator();
                if (!it.hasNext()) {
                    Iterator it2 = appBarLayout.s.iterator();
                    while (it2.hasNext()) {
                        SearchBarHolder searchBarHolder = (SearchBarHolder) it2.next();
                        // The blend ratio is the elevation divided by z. Example: elevation 4 with
                        // z of 8 gives 0.5.
                        float f2 = floatValue / appBarLayout.z;
                        SearchBar searchBar = searchBarHolder.searchBar;
                        ColorStateList colorStateList = searchBar.f;
                        if (colorStateList != null) {
                            searchBar.r.r(ColorStateList.valueOf(ColorMath.blend(f2, searchBar.d, colorStateList.getDefaultColor())));
                        }
                    }
                    return;
                }
                it.next().getClass();
                ErrorLogger.fail();
                return;
            case 1:
                Drawable drawable2 = (StateAnimatedDrawable) obj2;
                ChipState chipState = (ChipState) obj;
                // The drawable is redrawn only when advance reports a change, frameCount is
                // non-zero and the drawable is visible.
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
                // Only the right edge moves, and the same Rect instance is mutated and reapplied
                // on every frame.
                rect.right = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                clipHolder.view.setClipBounds(rect);
                return;
            default:
                ViewPropertyAnimatorUpdateListener viewPropertyAnimatorUpdateListener = (ViewPropertyAnimatorUpdateListener) obj2;
                ViewPropertyAnimatorCompat.a(viewPropertyAnimatorUpdateListener, (View) obj, valueAnimator);
                return;
        }
    }
}
