/*
 * RelativeLayout that exposes its child views as public fields and an editing flag that setEditing
 * only stores.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * 输入栏：inputView 为输入框，clearView 为清除按钮，hintView 为提示视图；editing 为是否处于编辑状态。
 */
public class InputBar extends RelativeLayout {
    public EditText inputView;
    public View clearView;
    public View hintView;
    public boolean editing;

    public InputBar(Context context) {
        super(context);
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public int dpToPx(float dp) {
        // Adds 0.5 before truncating to round to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
