/*
 * Corner treatment that draws a quarter-circle arc whose radius is the corner size scaled by the
 * third argument.
 */
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class QuarterArcPath extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath path, float angle, float effectiveVerticalOffset, float radius) {
        float scaled = radius * effectiveVerticalOffset;
        path.reset(0.0f, scaled, 180.0f, 90.0f);
        float diameter = scaled * 2.0f;
        // The box is twice the scaled radius, so radius 8 at factor 0.5 gives a 4-unit arc.
        path.addArc(0.0f, 0.0f, diameter, diameter, 180.0f, 90.0f);
    }
}
