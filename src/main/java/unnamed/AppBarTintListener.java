package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.AbstractCollection;
import java.util.ArrayList;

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
        AppBarLayout appBar = this.appBar;
        AbstractCollection searchBarHolders = appBar.s;
        ArrayList listeners = appBar.r;
        // The animator must produce Float values; any other type fails this cast.
        float fraction = (Float) valueAnimator.getAnimatedValue();
        int color = ColorBlender.blend(fraction, appBar.w, this.defaultTint.getDefaultColor());
        ColorStateList colorList = ColorStateList.valueOf(color);
        MaterialShapeDrawable background = this.background;
        background.r(colorList);
        if (appBar.x != null) {
            Integer originalColor = appBar.y;
            // The extra tint is applied only when the stored key equals targetColorKey. A null key
            // skips it.
            if (originalColor != null && originalColor.equals(this.targetColorKey)) {
                appBar.x.setTint(color);
            }
        }

        // Any non-null entry ends the method here, so the search bars are not recolored on that
        // frame.
        if (!listeners.isEmpty()) {
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object listener = listeners.get(i);
                i++;
                if (listener == null) {
                    if (background.b.d != null) {
                        throw null;
                    }
                    continue;
                }
                CheckUtil.fail();
                return;
            }
        }

        if (!searchBarHolders.isEmpty()) {
            for (SearchBarHolder holder : (AbstractCollection<SearchBarHolder>) searchBarHolders) {
                SearchBar searchBar = holder.searchBar;
                ColorStateList tint = searchBar.f;
                // Search bars without a tint list keep their current color.
                if (tint != null) {
                    int barColor = ColorBlender.blend(fraction, searchBar.d, tint.getDefaultColor());
                    searchBar.r.r(ColorStateList.valueOf(barColor));
                }
            }
        }
    }
}
