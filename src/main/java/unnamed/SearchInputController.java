/*
 * Keeps a clear icon in step with an EditText's focus and contents.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框与其清除图标：refreshIconState 在有文字且有焦点时显示图标，否则隐藏。
 */
public class SearchInputController {
    public EditText editText;
    public final View clearIcon;

    public SearchInputController(EditText editText, View clearIcon) {
        this.editText = editText;
        this.clearIcon = clearIcon;
    }

    public void refreshIconState() {
        // A null editText counts as hidden. GONE, rather than INVISIBLE, also gives up the icon's
        // space in the layout.
        boolean visible = this.editText != null && this.editText.hasFocus() && !TextUtils.isEmpty(this.editText.getText());
        this.clearIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
