package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

public class InsetsFragment extends Fragment {

    public boolean insetsApplied;
    public boolean resumed;

    /**
     * Installs a window insets listener built from the view's current padding and requests insets.
     * Only the top flag is passed on to the listener.
     *
     * @param view The view to apply padding to, or null to skip.
     * @param top Whether to include top insets.
     */
    public final void applyWindowInsets(View view, boolean left, boolean top, boolean right, boolean bottom) {
        // A null view gets no listener and no insets request.
        if (view == null) return;

        // Capture the current padding for the listener
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();

        ViewCompat.setOnApplyWindowInsetsListener(view, new WindowPaddingListener(paddingLeft, paddingTop, paddingRight, paddingBottom, top));
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public void onDestroyView() {
        insetsApplied = false;
        super.onDestroyView();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding always resets insetsApplied. Showing again does work only when the fragment has
        // been resumed and still has a view.
        if (hidden) {
            insetsApplied = false;
            return;
        }
        if (!resumed) {
            return;
        }
        View root = getView();
        if (root == null) {
            insetsApplied = false;
            return;
        }
        // Posted so the action runs after the current pass, not inside onHiddenChanged.
        root.post(new RunnableAction(4, this));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!insetsApplied) {
            insetsApplied = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed is set once and never cleared here, so only the first visible resume resets
        // insetsApplied.
        if (resumed || isHidden()) {
            return;
        }
        resumed = true;
        insetsApplied = false;
    }
}
