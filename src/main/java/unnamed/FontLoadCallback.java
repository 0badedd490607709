/*
 * Material font-loading callback whose target depends on kind: kind 0 holds a Chip, and any other
 * kind holds a TextDrawableHelper. When a Chip's font arrives, the Chip sets its text again,
 * requests layout and redraws. A failed load does nothing for a Chip. For a TextDrawableHelper, a
 * failure or a non-fake font marks the text width dirty. It then tells the helper's delegate that
 * the text size changed. The delegate is read by reflection from a weak reference.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

public final class FontLoadCallback extends TextAppearanceFontCallback {
    public final int kind;
    public final Object target;

    public FontLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (kind) {
            case 0:
                break;
            default:
                TextDrawableHelper request = (TextDrawableHelper) target;
                request.setTextWidthDirty(true);
                // The delegate is held weakly and may already be cleared, and the null check then
                // skips the notification.
                TextDrawableHelper.TextDrawableDelegate listener = (TextDrawableHelper.TextDrawableDelegate) ((WeakReference) MemberAccess.get(request, TextDrawableHelper.class, "delegate")).get();
                if (listener != null) {
                    listener.onTextSizeChange();
                }
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fake) {
        int k = kind;
        switch (k) {
            case 0:
                Chip chip = (Chip) target;
                ChipDrawable state = (ChipDrawable) chip.getChipDrawable();
                // Takes the drawable's text when its shouldDrawText, called by reflection, returns
                // true, and otherwise the Chip's own text.
                CharSequence text = (Boolean) MemberAccess.call(state, ChipDrawable.class, "shouldDrawText", new Class[0]) ? state.getText() : chip.getText();
                chip.setText(text);
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // A fake font result is skipped here, while the failure path above always marks
                // the text dirty and notifies.
                if (!fake) {
                    TextDrawableHelper request = (TextDrawableHelper) target;
                    request.setTextWidthDirty(true);
                    TextDrawableHelper.TextDrawableDelegate listener = (TextDrawableHelper.TextDrawableDelegate) ((WeakReference) MemberAccess.get(request, TextDrawableHelper.class, "delegate")).get();
                    if (listener != null) {
                        listener.onTextSizeChange();
                    }
                }
                break;
        }
    }

    private final void ignore(int content) {
    }
}
