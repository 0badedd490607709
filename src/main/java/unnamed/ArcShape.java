package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class ArcShape extends CornerTreatment {
    @Override
    public void getCornerPath(ShapePath builder, float angle, float x, float y) {
        float radius = x * y;
        builder.reset((float) 0, radius, (float) 180, (float) 90);
        // sin(90°) = 1 and sin(0°) = 0, so the line ends at (radius, 0), where radius = x * y.
        double sin = Math.sin(Math.toRadians(90.0d)) * ((double) radius);
        builder.lineTo((float) sin, (float) (Math.sin(Math.toRadians(0.0d)) * ((double) radius)));
    }
}
