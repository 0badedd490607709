/*
 * Maps a 0..1 progress value onto the wrapped drawable's level.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 按进度（0..1）绘制的 Drawable 宿主：进度换算为 Drawable 的 level（0..10000）。
 */
public class ProgressDrawableHost {
    public final Drawable drawable;
    public float progress;

    public ProgressDrawableHost(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Progress 0.5 gives level 5000. The cast truncates, so 0.99995 gives 9999, and values
        // outside 0..1 are passed on unchecked.
        this.drawable.setLevel((int) (progress * 10000.0f));
    }
}
