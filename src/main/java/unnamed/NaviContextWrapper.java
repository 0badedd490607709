/*
 * Plain ContextWrapper with no overrides, so every call goes straight to the base context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * 导航 SDK 给视图用的上下文包装；导航视图取其中的原始上下文。
 */
public final class NaviContextWrapper extends ContextWrapper {
    public NaviContextWrapper(Context base) {
        super(base);
    }
}
