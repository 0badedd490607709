/*
 * BaseOverlay that installs a ClipOutlineProvider on the layout when built. On attach, it clips
 * the layout to its outline only while visible is false and recomputes that outline; while
 * visible, it just redraws without clipping. isReady reports the same visible flag.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DoNotInline;

public final class OutlineClipStrategy extends BaseOverlay {
    public OutlineClipStrategy(FrameLayout layout) {
        installOutlineProvider(layout);
    }

    @DoNotInline
    private void installOutlineProvider(View view) {
        view.setOutlineProvider(new ClipOutlineProvider(2, this));
    }

    @Override
    public final void attachTo(FrameLayout layout) {
        layout.setClipToOutline(!visible);
        if (visible) {
            layout.invalidate();
        } else {
            layout.invalidateOutline();
        }
    }

    @Override
    public final boolean isReady() {
        return visible;
    }
}
