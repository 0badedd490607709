/*
 * Reacts to BottomAppBar animations by reading and writing the bar's private state through
 * MemberAccess reflection, so every field and method name used here must exist in BottomAppBar at
 * runtime. The type code picks which animation phase does the work.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Type 0 acts only when an animation starts, and types 1 and 2 only when it ends. Other types
 * forward the start to the bar's FAB animation listener, then offset the floating action button.
 */
public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public final int type;

    public BottomAppBarAnimatorListener(BottomAppBar bar, int type) {
        super();
        this.type = type;
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 1:
                // Drops the bar's reference to its finished mode animator.
                MemberAccess.set(bar, BottomAppBar.class, "modeAnimator", null);
                break;
            case 2:
                // Once the menu animation ends, clears the flag first and then the menu animator
                // reference.
                MemberAccess.set(bar, BottomAppBar.class, "menuAnimatingWithFabAlignmentMode", false);
                MemberAccess.set(bar, BottomAppBar.class, "menuAnimator", null);
                break;
            default:
                super.onAnimationEnd(animator);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                // Animates the menu view for the current alignment mode and attachment only when
                // the menu is not already animating as part of an alignment change.
                if (!(Boolean) MemberAccess.get(bar, BottomAppBar.class, "menuAnimatingWithFabAlignmentMode")) {
                    MemberAccess.call(bar, BottomAppBar.class, "maybeAnimateMenuView", new Class[]{int.class, boolean.class}, MemberAccess.getInt(bar, BottomAppBar.class, "fabAlignmentMode"), MemberAccess.get(bar, BottomAppBar.class, "fabAttached"));
                }
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                // This local copy shadows the field for the rest of this branch.
                BottomAppBar bar = this.bar;
                ((AnimatorListenerAdapter) MemberAccess.get(bar, BottomAppBar.class, "fabAnimationListener")).onAnimationStart(animator);
                View view = (View) MemberAccess.call(bar, BottomAppBar.class, "findDependentFab", new Class[0]);
                FloatingActionButton button;
                // findDependentFab may return null or a view of another class; both leave button
                // null and skip the offset.
                if (view instanceof FloatingActionButton) {
                    button = (FloatingActionButton) view;
                } else {
                    button = null;
                }

                if (button != null) {
                    // Places the FAB at the horizontal offset the bar computes for its current
                    // state.
                    button.setTranslationX((Float) MemberAccess.call(bar, BottomAppBar.class, "getFabTranslationX", new Class[0]));
                }
        }
    }
}
