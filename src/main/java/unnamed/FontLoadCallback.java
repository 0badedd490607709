package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontLoadCallback extends FontCallbackBase {
    public final int kind;
    public final Object target;

    public FontLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 ignores failures. Other kinds mark the request as loaded even on failure and notify
     * the listener if its reference still yields one.
     */
    @Override
    public final void onRetrievalFailed(int reason) {
        switch (kind) {
            case 0:
                break;
            default:
                unnamed.FontRequest request = (unnamed.FontRequest) target;
                request.loaded = true;
                unnamed.FontListener listener = (unnamed.FontListener) request.listenerRef.get();
                if (listener != null) {
                    listener.notifyFontChanged();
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
                unnamed.ChipState state = chip.a;
                // Setting the text again makes the chip lay out with the new typeface. Custom text
                // is used when useCustomText is set.
                CharSequence text = state.useCustomText ? state.customText : chip.getText();
                chip.setText(text);
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // A fake typeface leaves the request unloaded and the listener is not notified.
                if (!fake) {
                    unnamed.FontRequest request = (unnamed.FontRequest) target;
                    request.loaded = true;
                    unnamed.FontListener listener = (unnamed.FontListener) request.listenerRef.get();
                    if (listener != null) {
                        listener.notifyFontChanged();
                    }
                }
                break;
        }
    }

    private final void ignore(int content) {
    }
}
