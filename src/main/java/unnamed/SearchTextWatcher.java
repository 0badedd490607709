/*
 * Restores each search screen's default content when its input becomes blank. It picks the
 * fragment or activity held in target according to kind. Only afterTextChanged does anything; the
 * other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrizo.project.ui.navigation.PlaceSearchActivity;
import com.fenrizo.project.ui.search.SearchActivity;

/**
 * 搜索框清空时回到默认内容。kind 0 PlaceSearchFragment，1 PlaceSearchActivity，其余 SearchActivity
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Text made only of whitespace counts as blank: "  " trims to length 0 and goes on to the
        // reset.
        if (editable.toString().trim().length() > 0) {
            return;
        }
        switch (kind) {
            case 0: {
                PlaceSearchFragment fragment = (PlaceSearchFragment) target;
                // The refresh is skipped while the fragment's contentLayout is null.
                if (fragment.contentLayout != null) {
                    fragment.refreshContent();
                }
                return;
            }
            case 1:
                ((PlaceSearchActivity) target).refreshContent();
                return;
            // Any kind other than 0 or 1 treats target as a SearchActivity, and the cast throws if
            // it is not one.
            default:
                ((SearchActivity) target).renderHistory();
        }
    }
}
