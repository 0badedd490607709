/*
 * LinearLayout layout parameters with three extra public fields, an interpolator, an index and an
 * AdLoader, that callers set and read directly. Every constructor only forwards to the matching
 * LinearLayout.LayoutParams constructor, so the extra fields start at null or zero.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class AnimatedLayoutParams extends LinearLayout.LayoutParams {
    public Interpolator interpolator;
    public int index;
    public AdLoader animation;

    public AnimatedLayoutParams(LinearLayout.LayoutParams params) {
        super(params);
    }

    public AnimatedLayoutParams(int width, int height) {
        super(width, height);
    }

    public AnimatedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedLayoutParams(ViewGroup.MarginLayoutParams params) {
        super(params);
    }

    public AnimatedLayoutParams(ViewGroup.LayoutParams params) {
        super(params);
    }
}
