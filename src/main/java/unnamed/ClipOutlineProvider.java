/*
 * Supplies view outlines, with kind choosing how source is read: 0 as a Chip, 1 as a
 * RoundedOutline, and any other value as an OutlineClipStrategy. In cases 1 and default the
 * outline is left untouched when there is nothing to draw.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object source;

    public ClipOutlineProvider(final int kind, final Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void getOutline(final View view, final Outline outline) {
        final int kind = this.kind;
        final Object source = this.source;
        switch (kind) {
            case 0: {
                final ChipDrawable chipDrawable = (ChipDrawable)((Chip)source).getChipDrawable();
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    return;
                }
                // A chip without a drawable gets a fully transparent outline, so it casts no
                // shadow.
                outline.setAlpha(0.0f);
                return;
            }
            case 1: {
                final RoundedOutline roundedOutline = (RoundedOutline)source;
                if (roundedOutline.renderer != null && !roundedOutline.bounds.isEmpty()) {
                    final RectF rectF = roundedOutline.bounds;
                    // Float bounds are truncated to ints, so a left edge of 10.7 becomes 10;
                    // nothing is set while the renderer is null or the bounds are empty.
                    outline.setRoundRect((int)rectF.left, (int)rectF.top, (int)rectF.right, (int)rectF.bottom, roundedOutline.radius);
                }
                return;
            }
            default: {
                final Path path = ((OutlineClipStrategy)source).path;
                if (!path.isEmpty()) {
                    outline.setPath(path);
                }
                return;
            }
        }
    }
}
