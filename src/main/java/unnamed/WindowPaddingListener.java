/*
 * Insets listener that keeps a view's base padding and adds the system-bar insets on each pass:
 * left and right always, and top only when useTopInset is set. Because the base values are stored
 * apart from the view, repeated passes don't pile up padding. Example: base left 16 plus a 24
 * pixel left bar gives 40. The insets are returned as received, so child views still get them.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowPaddingListener implements OnApplyWindowInsetsListener {
    public final int paddingLeft;
    public final int paddingTop;
    public final boolean useTopInset;
    public final int paddingRight;
    public final int paddingBottom;

    public WindowPaddingListener(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, boolean useTopInset) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.useTopInset = useTopInset;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        Insets systemBars = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        int left = systemBars.left;
        int paddedLeft = paddingLeft + left;
        int top = useTopInset ? systemBars.top : 0;
        int paddedTop = paddingTop + top;
        int right = systemBars.right;
        // Bottom gets only its base value; any bottom bar inset is ignored.
        view.setPadding(paddedLeft, paddedTop, paddingRight + right, paddingBottom);
        return insetsCompat;
    }
}
