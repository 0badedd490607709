package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.gson.JsonIOException;

public final class ThrowingTransitionInterpolator implements ObjectFactory, Interpolator {
    @Override
    public Object throwError() {
        // Every kind throws the same JsonIOException with the stored message, so kind makes no
        // difference here.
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
        // Passes the stored message and the input unchanged to Transition.d.
        return Transition.d(this.message, f);
    }

    public final int kind;
    public final String message;

    public ThrowingTransitionInterpolator(String message, int kind) {
        this.kind = kind;
        this.message = message;
    }

}
