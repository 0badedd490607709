/*
 * Pairs a view with its long-click listener so both can be handed on together to code that calls
 * the listener later.
 */
package unnamed;

import android.view.View;

/**
 * 一次待转发的长按：TaskRunnable 类型 22 以 view 调用 listener.onLongClick。
 */
public final class LongClickHolder {
    public final View view;
    public final View.OnLongClickListener listener;

    public LongClickHolder(View view, View.OnLongClickListener listener) {
        this.view = view;
        this.listener = listener;
    }
}
