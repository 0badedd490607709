/*
 * Applies system-bar insets as padding: each side gets its stored base padding plus the matching
 * inset when that side's flag is set.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int paddingLeft;
    public final boolean applyLeftInset;
    public final int paddingTop;
    public final boolean applyTopInset;
    public final int paddingRight;
    public final boolean applyRightInset;
    public final int paddingBottom;
    public final boolean applyBottomInset;

    public WindowInsetsPaddingListener(int paddingLeft, boolean applyLeftInset, int paddingTop, boolean applyTopInset, int paddingRight, boolean applyRightInset, int paddingBottom, boolean applyBottomInset) {
        this.paddingLeft = paddingLeft;
        this.applyLeftInset = applyLeftInset;
        this.paddingTop = paddingTop;
        this.applyTopInset = applyTopInset;
        this.paddingRight = paddingRight;
        this.applyRightInset = applyRightInset;
        this.paddingBottom = paddingBottom;
        this.applyBottomInset = applyBottomInset;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Only systemBars insets are read, so display cutout and IME insets are not added.
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        // The base values come from fields rather than the view's current padding, so repeated
        // inset passes do not stack: with paddingTop 8, top enabled and a 24 px bar, top padding
        // is 32 every time.
        int baseLeft = this.paddingLeft;
        int leftInset = this.applyLeftInset ? insets.left : 0;
        int baseTop = this.paddingTop;
        int topInset = this.applyTopInset ? insets.top : 0;
        int baseRight = this.paddingRight;
        int rightInset = this.applyRightInset ? insets.right : 0;
        int baseBottom = this.paddingBottom;
        int bottomInset = this.applyBottomInset ? insets.bottom : 0;
        view.setPadding(baseLeft + leftInset, baseTop + topInset, baseRight + rightInset, baseBottom + bottomInset);
        // The insets are returned unchanged rather than consumed, so child views still receive
        // them.
        return windowInsetsCompat;
    }
}
