/*
 * Implements an android.util.Property whose behaviour is fixed by kind at construction. Kind 1,
 * from the no-argument constructor, reads and writes an ImageView's image matrix and reuses the
 * one Matrix held in target for every read. Kind 0 animates an ExtendedFloatingActionButton's
 * label opacity as a Float from 0 to 1. It reaches the button's private originalTextCsl field and
 * silentlyUpdateTextColor method through MemberAccess. Both get and set measure alpha against the
 * original colour for the current drawable state, so a value read back matches the value last
 * written.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class AnimProperty extends Property {
    /**
     * 0 selects the label-opacity behaviour and any other value selects the image-matrix
     * behaviour; the constructors only ever set 0 or 1.
     */
    public final int kind;
    public final Object target;

    public AnimProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.kind = 1;
        this.target = new Matrix();
    }

    @Override
    public final Object get(Object obj) {
        switch (this.kind) {
            case 0:
                ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) obj;
                // Divides the current text alpha by the alpha of the original colour for the
                // current state, e.g. 102/255 over 204/255 gives 0.5, and lerp(0, 1, x) returns x
                // unchanged. The fallback colour comes from target, which is the button given at
                // construction.
                return Float.valueOf(AnimationUtils.lerp(0.0f, 1.0f, ((((float) Color.alpha(extendedFloatingActionButton.getCurrentTextColor())) / 255.0f) / (((float) Color.alpha(((ColorStateList) MemberAccess.get(extendedFloatingActionButton, ExtendedFloatingActionButton.class, "originalTextCsl")).getColorForState(extendedFloatingActionButton.getDrawableState(), ((ColorStateList) MemberAccess.get(this.target, ExtendedFloatingActionButton.class, "originalTextCsl")).getDefaultColor()))) / 255.0f))));
            default:
                Matrix matrix = (Matrix) this.target;
                // The same Matrix object is filled and returned on every call, so a caller that
                // keeps it will see it overwritten by the next read.
                matrix.set(((ImageView) obj).getImageMatrix());
                return matrix;
        }
    }

    @Override
    public final void set(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) obj;
                Float f2 = (Float) obj2;
                int colorForState = ((ColorStateList) MemberAccess.get(extendedFloatingActionButton, ExtendedFloatingActionButton.class, "originalTextCsl")).getColorForState(extendedFloatingActionButton.getDrawableState(), ((ColorStateList) MemberAccess.get(this.target, ExtendedFloatingActionButton.class, "originalTextCsl")).getDefaultColor());
                // Scales the original alpha by the fraction and keeps the original RGB: with
                // original alpha 204 and f2 = 0.5, lerp(0, 0.8, 0.5) = 0.4, and 0.4 times 255
                // gives 102.
                ColorStateList valueOf = ColorStateList.valueOf(Color.argb((int) (AnimationUtils.lerp(0.0f, ((float) Color.alpha(colorForState)) / 255.0f, f2.floatValue()) * 255.0f), Color.red(colorForState), Color.green(colorForState), Color.blue(colorForState)));
                // At exactly 1 the full original ColorStateList is put back instead of a
                // single-colour list, so per-state text colours work again once the fade finishes.
                if (f2.floatValue() == 1.0f) {
                    MemberAccess.call(extendedFloatingActionButton, ExtendedFloatingActionButton.class, "silentlyUpdateTextColor", new Class[]{ColorStateList.class}, MemberAccess.get(extendedFloatingActionButton, ExtendedFloatingActionButton.class, "originalTextCsl"));
                    return;
                } else {
                    MemberAccess.call(extendedFloatingActionButton, ExtendedFloatingActionButton.class, "silentlyUpdateTextColor", new Class[]{ColorStateList.class}, valueOf);
                    return;
                }
            default:
                ((ImageView) obj).setImageMatrix((Matrix) obj2);
                return;
        }
    }

    public AnimProperty(ExtendedFloatingActionButton fabOwner) {
        super(Float.class, "LABEL_OPACITY_PROPERTY");
        this.kind = 0;
        this.target = fabOwner;
    }
}
