/*
 * Base for overlays holding visibility and dirty flags, a bounds rectangle and an optional shape
 * model; drawBounds turns the model into an outline fitted to bounds, written into the one Path
 * each instance owns.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;

@SuppressWarnings("ALL")
public abstract class BaseOverlay
{

    public boolean visible = false;
    public boolean dirty = false;
    public RectF bounds = new RectF();
    public ShapeAppearanceModel renderer;
    public final Path path = new Path();

    public abstract void attachTo(FrameLayout layout);
    public abstract boolean isReady();
    public final void drawBounds()
    {
        // Skips empty or invalid (including NaN) bounds
        if(!(bounds.left<=bounds.right && bounds.top<=bounds.bottom)) return;
        ShapeAppearanceModel r = renderer;
        // Scale 1.0 keeps the shape at bounds size; a null model leaves path as it was.
        if(r!=null) ShapeAppearancePathProvider.getInstance().calculatePath(r,null,1.0f,bounds,null,path);
    }

}
