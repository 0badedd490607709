/*
 * Insets a wrapped drawable by the four given amounts, as InsetDrawable does, but overrides how it
 * reports its minimum size and padding.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/** 不报告最小尺寸（返回 -1）且不提供内边距的 InsetDrawable。 */
public final class ZeroMinSizeInsetDrawable extends InsetDrawable {
    public ZeroMinSizeInsetDrawable(Drawable drawable, int left, int top, int right, int bottom) {
        super(drawable, left, top, right, bottom);
    }

    @Override
    public int getMinimumWidth() {
        return -1;
    }

    @Override
    public int getMinimumHeight() {
        return -1;
    }

    @Override
    public boolean getPadding(Rect padding) {
        // The Rect is left unchanged, so a view using this drawable as its background takes no
        // padding from the insets.
        return false;
    }
}
