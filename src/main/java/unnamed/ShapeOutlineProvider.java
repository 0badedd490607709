/*
 * Supplies a ShapeableImageView's outline from its shape appearance model, reading and writing the
 * view's private shadowDrawable and destination fields through MemberAccess. The shadow drawable
 * is created on first need from the current model and stored back on the view. It is then sized to
 * the rounded destination rectangle, so the outline it reports follows the area the image is drawn
 * into.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView imageView;
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView view) {
        this.imageView = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imageView = this.imageView;
        // When the shape model is null, the outline is left untouched.
        ShapeAppearanceModel model = imageView.getShapeAppearanceModel();
        if (model == null) {
            return;
        }
        // Once stored, the drawable is reused on later calls and is not rebuilt here if the model
        // changes afterwards.
        MaterialShapeDrawable shadow = (MaterialShapeDrawable) MemberAccess.get(imageView, ShapeableImageView.class, "shadowDrawable");
        if (shadow == null) {
            MemberAccess.set(imageView, ShapeableImageView.class, "shadowDrawable", shadow = new MaterialShapeDrawable(model));
        }

        // Update the drawable's bounds to match the view's bounds before reading its outline.
        RectF bounds = (RectF) MemberAccess.get(imageView, ShapeableImageView.class, "destination");
        // The single Rect field is overwritten on each call; round() writes destination's edges,
        // rounded to the nearest integers, into it.
        Rect rect = this.bounds;
        bounds.round(rect);
        shadow.setBounds(rect);

        shadow.getOutline(outline);
    }
}
