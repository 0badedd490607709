package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView imageView;
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView view) {
        this.imageView = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imageView = this.imageView;
        // When imageView.i is null, the outline is left untouched.
        if (imageView.i == null) {
            return;
        }
        // The drawable is created on the first outline request and reused after that.
        if (imageView.h == null) {
            imageView.h = new MaterialShapeDrawable(imageView.i);
        }

        // Update the drawable's bounds to match the view's bounds before reading its outline.
        RectF bounds = imageView.b;
        Rect rect = this.bounds;
        // Rounding into a reused Rect means no new Rect is allocated on each outline call.
        bounds.round(rect);
        imageView.h.setBounds(rect);

        imageView.h.getOutline(outline);
    }
}
