/*
 * One focus listener for three uses chosen by mode, with target cast to the type that mode
 * expects: re-applying a FocusStateHolder's state, hiding the soft keyboard once focus leaves a
 * group of fields, or passing focus changes to a FadingView.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

public final class FocusChangeListener implements View.OnFocusChangeListener
{
    public final int mode;
    public final Object target;

    public FocusChangeListener(int mode, Object target)
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        int mode = this.mode;
        Object target = this.target;
        switch (mode)
        {
            case 0:
                FocusStateHolder holder = (FocusStateHolder) target;
                // Sets the holder's current state back onto it; hasFocus is not used in this mode.
                holder.setState(holder.getState());
                break;
            case 1:
                EditText[] fields = (EditText[]) target;
                // Focus moving between fields of the same array leaves the keyboard up; it is
                // hidden only when none of them has focus.
                for (EditText field : fields)
                {
                    if (field.hasFocus())
                    {
                        return;
                    }
                }
                Context context = view.getContext();
                InputMethodManager imm = ContextCompat.getSystemService(context, InputMethodManager.class);
                if (imm != null)
                {
                    IBinder token = view.getWindowToken();
                    imm.hideSoftInputFromWindow(token, 0);
                }
                break;
            default:
                FadingView fadingView = (FadingView) target;
                fadingView.focused = hasFocus;
                fadingView.updateFocus();
                // Losing focus also hides the view and clears keepVisible; gaining focus only
                // updates the focus flag.
                if (!hasFocus)
                {
                    fadingView.setShown(false);
                    fadingView.keepVisible = false;
                }
                break;
        }
    }
}
