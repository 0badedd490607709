/*
 * Corner size that returns the stored value whatever the bounds. Equality compares the floats with
 * ==, and toString gives "8.0px" for 8.0.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class FixedDimension implements CornerSize {
    public final float value;

    public FixedDimension(float value) {
        this.value = value;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedDimension)) {
            return false;
        }
        // Primitive == means two different instances holding NaN are unequal.
        return this.value == ((FixedDimension) obj).value;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.value)});
    }

    @Override
    public final String toString() {
        return this.value + "px";
    }
}
