/*
 * Abstract panel contract: position, view progress, sizes, reset and state clearing. identity
 * returns its argument unchanged.
 */
package unnamed;

import android.view.View;

public abstract class PanelController {
    public static int identity(int n) {
        return n;
    }

    public abstract void clearState();

    public abstract void setPosition(int pos);

    public abstract void applyProgress(View view, float f);

    public abstract boolean canHandle(View view);

    public abstract void reset();

    public abstract int getSize();

    public abstract int getSizeAt(int idx);
}
