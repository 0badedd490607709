/*
 * Keeps a bottom sheet settling after release by posting one shared runnable on the sheet view's
 * animation frames; posted stops several frame callbacks from stacking up while one is pending.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

/**
 * 底部面板松手后的继续归位（Material BottomSheetBehavior 中包内可见的 StateSettlingTracker
 * 在本包中的对应）：每帧让拖动助手继续归位，直到停在 targetState（TaskRunnable 种类 3）。
 */
public final class SettleTask {
    public final BottomSheetBehavior behavior;
    public int targetState;
    public boolean posted;
    private final TaskRunnable continueSettling = new TaskRunnable(3, this);

    public SettleTask(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /** 记下目标状态，并在面板视图的下一动画帧上安排一次继续归位（已安排则不重复）。 */
    public void continueSettlingTo(int state) {
        // The behavior's view reference is read reflectively; with no view attached there is
        // nothing to animate, so the request is dropped without recording the state.
        WeakReference viewRef = (WeakReference) MemberAccess.get(behavior, BottomSheetBehavior.class, "viewRef");
        if (viewRef == null || viewRef.get() == null) {
            return;
        }
        this.targetState = state;
        // Repeated calls before the frame runs only update targetState, so the latest target wins.
        if (!posted) {
            ViewCompat.postOnAnimation((View) viewRef.get(), continueSettling);
            posted = true;
        }
    }
}
