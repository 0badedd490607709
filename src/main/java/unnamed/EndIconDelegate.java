/*
 * Base for the behaviour behind an input field's end icon. Subclasses override the hooks to supply
 * the icon, the hint, the click handling and the checked state, then call refreshIconState so the
 * host reads them again. Each default returns zero, null or false, or does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * 输入框尾部图标的行为代理（Material 包内可见的 EndIconDelegate 在本包中的对应）。
 * 子类给出图标、说明文字、点击行为与勾选状态；默认实现什么也不做。
 */
public abstract class EndIconDelegate {
    public final EndIconHost endLayout;

    public EndIconDelegate(EndIconHost endLayout) {
        this.endLayout = endLayout;
    }

    public void setUp() {
    }

    public int getHintResId() {
        return 0;
    }

    public int getIconResId() {
        return 0;
    }

    public View.OnClickListener getOnIconClickListener() {
        return null;
    }

    public boolean isIconCheckable() {
        return false;
    }

    public boolean isIconChecked() {
        return false;
    }

    public void setEditText(EditText editText) {
    }

    public void onEditTypeChanged() {
    }

    public void onDisable() {
    }

    /** 请所在布局按当前状态刷新尾部图标。 */
    public final void refreshIconState() {
        // A delegate built with a null host still works; the refresh is then skipped.
        if (endLayout != null) {
            endLayout.refreshEndIconState(this);
        }
    }
}
