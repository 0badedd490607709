package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

/**
 * Drag rules for a side sheet. Every bound branches on sheetEdge, with 0 handled apart from every
 * other value.
 */
public final class SideSheetDragCallback extends ViewDragHelper.Callback {
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * ViewDragHelper counts the view as horizontally draggable only when this sum is positive.
     */
    @Override
    public final int getViewHorizontalDragRange(View view) {
        SideSheetBehavior behavior = this.behavior;
        return behavior.l + behavior.o;
    }

    /**
     * Keeps left within [-l, o] when sheetEdge is 0, and within [expanded offset, m] otherwise.
     */
    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        SideSheetBehavior behavior = this.behavior;
        SideSheetDelegate sheetDelegate = behavior.a;
        int max;
        switch (sheetDelegate.sheetEdge) {
            case 0:
                max = -sheetDelegate.behavior.l;
                break;
            default:
                max = sheetDelegate.getExpandedOffset();
                break;
        }
        SideSheetDelegate sheetDelegate2 = behavior.a;
        int max2;
        switch (sheetDelegate2.sheetEdge) {
            case 0:
                max2 = sheetDelegate2.behavior.o;
                break;
            default:
                max2 = sheetDelegate2.behavior.m;
                break;
        }
        return MathUtils.clamp(left, max, max2);
    }

    /**
     * Returning the current top pins the sheet vertically, so it only slides sideways.
     */
    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return child.getTop();
    }

    /**
     * Keeps the sibling held by q beside the sheet. Edge 0 sets leftMargin to the sheet's right.
     * Other edges set rightMargin to m minus left, e.g. m 1080 and left 780 give 300. Margins
     * change only while left is at most m.
     */
    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        SideSheetBehavior behavior = this.behavior;
        Reference siblingRef = behavior.q;
        View view = siblingRef != null ? (View) siblingRef.get() : null;
        if (view != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (params != null) {
                SideSheetDelegate sheetDelegate = behavior.a;
                int newLeft = changedView.getLeft();
                int right = changedView.getRight();
                switch (sheetDelegate.sheetEdge) {
                    case 0:
                        if (newLeft <= sheetDelegate.behavior.m) {
                            params.leftMargin = right;
                        }
                        break;
                    default: {
                        int parentWidth = sheetDelegate.behavior.m;
                        if (newLeft <= parentWidth) {
                            params.rightMargin = parentWidth - newLeft;
                        }
                        break;
                    }
                }
                // Reassigning the params is what applies the edited margin.
                view.setLayoutParams(params);
            }
        }
        Set callbacks = behavior.v;
        if (!callbacks.isEmpty()) {
            SideSheetDelegate sheetDelegate2 = behavior.a;
            switch (sheetDelegate2.sheetEdge) {
                case 0:
                    sheetDelegate2.getHiddenOffset();
                    sheetDelegate2.getExpandedOffset();
                    break;
                default: {
                    int expandedOffset2 = sheetDelegate2.behavior.m;
                    sheetDelegate2.getExpandedOffset();
                    break;
                }
            }
            Iterator iterator = callbacks.iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                ThrowHelper.throwClassCastException();
            }
        }
    }

    /**
     * State 1 is ViewDragHelper.STATE_DRAGGING. f(1) runs only when g is set.
     */
    @Override
    public final void onViewDragStateChanged(int state) {
        if (state == 1) {
            SideSheetBehavior behavior = this.behavior;
            if (behavior.g) {
                behavior.f(1);
            }
        }
    }

    /**
     * Picks target state 3 or 5 and hands it to h. The checks run in this order: a fling in the
     * opening direction, then the projected position, then a fast horizontal swipe, then the
     * midpoint or the nearer offset.
     */
    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        int targetState;
        SideSheetBehavior behavior = this.behavior;
        boolean dragRightOut = false;
        // Edge 0 treats positive xvel as the opening direction, and other edges treat negative
        // xvel that way.
        int currentAction = behavior.a.sheetEdge;
        switch (currentAction) {
            case 0:
                if (xvel > 0.0f) {
                    dragRightOut = true;
                }
                break;
            default:
                if (xvel < 0.0f) {
                    dragRightOut = true;
                }
                break;
        }
        if (dragRightOut) {
            targetState = 3;
        } else {
            SideSheetDelegate releaseDelegate = behavior.a;
            boolean shouldHide;
            switch (releaseDelegate.sheetEdge) {
                case 0: {
                    float newLeft = (float) releasedChild.getLeft();
                    // Projects the edge by k times xvel. Any projection beyond 0.5 in magnitude
                    // counts.
                    shouldHide = Math.abs(releaseDelegate.behavior.k * xvel + newLeft) > 0.5f;
                    break;
                }
                default: {
                    float newRight = (float) releasedChild.getRight();
                    shouldHide = Math.abs(releaseDelegate.behavior.k * xvel + newRight) > 0.5f;
                    break;
                }
            }
            if (shouldHide) {
                boolean fastSwipe;
                switch (behavior.a.sheetEdge) {
                    case 0:
                        // Fast means horizontal speed dominates and exceeds 500, in the pixels per
                        // second that ViewDragHelper reports.
                        fastSwipe = Math.abs(xvel) > Math.abs(yvel) && Math.abs(xvel) > 500.0f;
                        break;
                    default:
                        fastSwipe = Math.abs(xvel) > Math.abs(yvel) && Math.abs(xvel) > 500.0f;
                        break;
                }
                if (!fastSwipe) {
                    SideSheetDelegate sheetDelegate = behavior.a;
                    boolean pastMidpoint = false;
                    switch (sheetDelegate.sheetEdge) {
                        case 0:
                            // Edge 0 compares the sheet's right with half of (expanded - hidden).
                            // Other edges compare its left with the midpoint of the expanded
                            // offset and m, e.g. 780 and 1080 give 930.
                            if (releasedChild.getRight() < (sheetDelegate.getExpandedOffset() - sheetDelegate.getHiddenOffset()) / 2) {
                                pastMidpoint = true;
                            }
                            break;
                        default: {
                            int childLeft = releasedChild.getLeft();
                            int parentWidth = sheetDelegate.behavior.m;
                            if (childLeft > (sheetDelegate.getExpandedOffset() + parentWidth) / 2) {
                                pastMidpoint = true;
                            }
                            break;
                        }
                    }
                    if (!pastMidpoint) {
                        targetState = 3;
                    } else {
                        targetState = 5;
                    }
                } else {
                    targetState = 5;
                }
            } else if (xvel == 0.0f || !(Math.abs(xvel) > Math.abs(yvel))) {
                int childLeft = releasedChild.getLeft();
                int leftChildDistance = Math.abs(childLeft - behavior.a.getExpandedOffset());
                int rightChildDistance = Math.abs(childLeft - behavior.a.getHiddenOffset());
                if (leftChildDistance < rightChildDistance) {
                    targetState = 3;
                } else {
                    targetState = 5;
                }
            } else {
                targetState = 5;
            }
        }
        behavior.h(releasedChild, targetState, true);
    }

    /**
     * Captures only the view held in p, and never while h is 1.
     */
    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        SideSheetBehavior behavior = this.behavior;
        boolean captured = false;
        if (behavior.h != 1) {
            Reference viewRef = behavior.p;
            if (viewRef != null && viewRef.get() == child) {
                captured = true;
            }
        }
        return captured;
    }
}
