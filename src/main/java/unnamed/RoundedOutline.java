/*
 * Clips a FrameLayout to a rounded rectangle using a kind-1 ClipOutlineProvider that is given this
 * object. The inherited visible flag decides whether outline clipping is on.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * API 22 起的圆角矩形裁剪（Material 包内可见的 ShapeableDelegateV22 在本包中的对应）：
 * 轮廓取 bounds 与 radius 画出的圆角矩形（ClipOutlineProvider 种类 1）。
 */
public final class RoundedOutline extends BaseOverlay {
    public float radius;

    public RoundedOutline(FrameLayout layout) {
        // The provider is installed only here; attachTo changes clipping and refresh but never
        // replaces the provider.
        installOutlineProvider(layout);
    }

    private void installOutlineProvider(View view) {
        view.setOutlineProvider(new ClipOutlineProvider(1, this));
    }

    /** 不可见（未改用兼容裁剪）时按轮廓裁剪并重算轮廓，否则只请求重绘。 */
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
        // Readiness uses the same visible flag that turns outline clipping off in attachTo.
        return visible;
    }
}
