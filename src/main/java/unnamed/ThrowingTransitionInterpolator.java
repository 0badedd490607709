/*
 * Implements two unrelated interfaces in one class. As a Gson ObjectConstructor it never builds an
 * object and always throws JsonIOException with the stored message. As a ConstraintLayout
 * Interpolator it treats that same message as an easing-curve string.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.motion.utils.Easing;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class ThrowingTransitionInterpolator implements ObjectConstructor, Interpolator {
    @Override
    public Object construct() {
        // Every kind value, listed or not, throws the same exception with the same message, so
        // kind has no effect on what construct does.
        switch (this.kind) {
            default: {
                throw new JsonIOException(this.message);
            }
            case 2: {
                throw new JsonIOException(this.message);
            }
            case 1: {
                throw new JsonIOException(this.message);
            }
            case 0: {
                throw new JsonIOException(this.message);
            }
            case 3: {
                throw new JsonIOException(this.message);
            }
            case 4: {
                throw new JsonIOException(this.message);
            }
        }
    }

    @Override
    public float getInterpolation(float f) {
        // Eases the input with the curve the stored message names.
        return (float) Easing.getInterpolator(this.message).get(f);
    }

    public final int kind;
    public final String message;

    /**
     * The single string serves as the exception text for construct and as the curve name for
     * getInterpolation.
     */
    public ThrowingTransitionInterpolator(String message, int kind) {
        this.kind = kind;
        this.message = message;
    }

}
