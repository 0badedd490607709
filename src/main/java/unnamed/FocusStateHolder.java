/*
 * Holds a flag for a view. setState stores it and activates the view when the flag is set or the
 * view has focus; for example, false on a focused view still activates it.
 */
package unnamed;

import android.view.View;

/**
 * 保存一个视图状态值；setState 会把状态重新应用到视图（激活状态），FocusChangeListener 类型 0 借此在焦点变化时刷新。
 */
public class FocusStateHolder {
    public final View view;
    public boolean state;

    public FocusStateHolder(View view) {
        this.view = view;
    }

    public boolean getState() {
        return this.state;
    }

    public void setState(boolean state) {
        this.state = state;
        this.view.setActivated(state || this.view.hasFocus());
    }
}
