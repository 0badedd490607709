/*
 * Drives a checkable end icon that shows or masks the password text in an EditText. The icon
 * counts as checked when the text is not masked by a PasswordTransformationMethod, including when
 * no EditText is attached. Attaching an EditText or calling setUp refreshes the icon state.
 * Disabling the icon, or switching to one of the listed input types, masks the text again.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.njxh.gjdt.R;

public final class PasswordToggleDelegate extends EndIconDelegate {
    public final ClickDispatcher2 endIconClickListener = new ClickDispatcher2(13, this);
    public int endIconResId = R.drawable.design_password_eye;

    public EditText editText;

    public PasswordToggleDelegate(EndIconHost endIconHost, int endIconResId) {
        super(endIconHost);
        // Zero keeps the default eye drawable; any other id replaces it.
        if (endIconResId != 0) {
            this.endIconResId = endIconResId;
        }
    }

    @Override
    public final void setUp() {
        refreshIconState();
    }

    @Override
    public final int getHintResId() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconResId() {
        return endIconResId;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return endIconClickListener;
    }

    @Override
    public final boolean isIconCheckable() {
        return true;
    }

    @Override
    public final boolean isIconChecked() {
        return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void setEditText(EditText input) {
        this.editText = input;
        refreshIconState();
    }

    @Override
    public final void onEditTypeChanged() {
        // Masks only when the input type equals one of these four values exactly. A type with any
        // additional bits set does not match.
        if (editText != null && (editText.getInputType() == 16
                || editText.getInputType() == 128
                || editText.getInputType() == 144
                || editText.getInputType() == 224)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void onDisable() {
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
