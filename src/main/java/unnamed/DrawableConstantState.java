/*
 * Constant state that reports no changing configurations and whose newDrawable hands back the same
 * WrappedDrawable it was built with, not a copy.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableConstantState extends Drawable.ConstantState {
    public final WrappedDrawable drawable;

    public DrawableConstantState(WrappedDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return this.drawable;
    }
}
