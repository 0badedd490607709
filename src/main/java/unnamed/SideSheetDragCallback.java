/*
 * Drives horizontal dragging of a Material SideSheetBehavior's sheet through ViewDragHelper. It
 * reads the behavior's internal values (childWidth, parentWidth, innerMargin, state, draggable,
 * hideFriction, viewRef, sheetDelegate) by name through MemberAccess, and calls setStateInternal
 * and startSettling the same way. The position callbacks first ask sheetKind which edge the sheet
 * sits on, then use left-edge or right-edge arithmetic. tryCaptureView decides whether a drag may
 * start, the clamp methods bound the motion, onViewPositionChanged moves a coplanar sibling along
 * with the sheet, and onViewReleased picks the expanded or hidden target and starts settling
 * toward it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SideSheetDragCallback extends ViewDragHelper.Callback {
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * The horizontal range is the sheet width plus its inner margin, both read by name from the
     * behavior.
     */
    @Override
    public final int getViewHorizontalDragRange(View view) {
        SideSheetBehavior behavior = this.behavior;
        return MemberAccess.getInt(behavior, SideSheetBehavior.class, "childWidth") + MemberAccess.getInt(behavior, SideSheetBehavior.class, "innerMargin");
    }

    /**
     * A left-edge sheet moves between -childWidth (right edge at 0) and innerMargin; a right-edge
     * sheet moves between the delegate's expanded offset and parentWidth. Example: right sheet,
     * expanded offset 680, parentWidth 1080, requested left 600 gives 680.
     */
    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        SideSheetBehavior behavior = this.behavior;
        Object sheetDelegate = MemberAccess.get(behavior, SideSheetBehavior.class, "sheetDelegate");
        int max;
        switch (sheetKind(sheetDelegate)) {
            case 0:
                max = -MemberAccess.getInt(behavior, SideSheetBehavior.class, "childWidth");
                break;
            default:
                max = offset(sheetDelegate, "getExpandedOffset");
                break;
        }
        Object sheetDelegate2 = MemberAccess.get(behavior, SideSheetBehavior.class, "sheetDelegate");
        int max2;
        switch (sheetKind(sheetDelegate2)) {
            case 0:
                max2 = MemberAccess.getInt(behavior, SideSheetBehavior.class, "innerMargin");
                break;
            default:
                max2 = MemberAccess.getInt(behavior, SideSheetBehavior.class, "parentWidth");
                break;
        }
        return MathUtils.clamp(left, max, max2);
    }

    /**
     * Returning the current top pins the sheet vertically.
     */
    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return child.getTop();
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        SideSheetBehavior behavior = this.behavior;
        // A missing reference and a cleared one both skip the sibling update.
        Reference siblingRef = ((Reference) MemberAccess.get(behavior, SideSheetBehavior.class, "coplanarSiblingViewRef"));
        View view = siblingRef != null ? (View) siblingRef.get() : null;
        if (view != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (params != null) {
                Object sheetDelegate = MemberAccess.get(behavior, SideSheetBehavior.class, "sheetDelegate");
                int newLeft = changedView.getLeft();
                int right = changedView.getRight();
                // Left sheet: the sibling's left margin follows the sheet's right edge. Right
                // sheet: its right margin becomes parentWidth minus the sheet's left, e.g. 1080 -
                // 780 = 300. A left beyond parentWidth leaves the margin unchanged.
                switch (sheetKind(sheetDelegate)) {
                    case 0:
                        if (newLeft <= MemberAccess.getInt(behavior, SideSheetBehavior.class, "parentWidth")) {
                            params.leftMargin = right;
                        }
                        break;
                    default: {
                        int parentWidth = MemberAccess.getInt(behavior, SideSheetBehavior.class, "parentWidth");
                        if (newLeft <= parentWidth) {
                            params.rightMargin = parentWidth - newLeft;
                        }
                        break;
                    }
                }
                // Setting the params again is what makes the sibling lay out with the new margin.
                view.setLayoutParams(params);
            }
        }
        // callbacks is used without a null check, so the behavior must hold a set here.
        Set callbacks = ((Set) MemberAccess.get(behavior, SideSheetBehavior.class, "callbacks"));
        if (!callbacks.isEmpty()) {
            Object sheetDelegate2 = MemberAccess.get(behavior, SideSheetBehavior.class, "sheetDelegate");
            switch (sheetKind(sheetDelegate2)) {
                case 0:
                    offset(sheetDelegate2, "getHiddenOffset");
                    offset(sheetDelegate2, "getExpandedOffset");
                    break;
                default: {
                    int expandedOffset2 = MemberAccess.getInt(behavior, SideSheetBehavior.class, "parentWidth");
                    offset(sheetDelegate2, "getExpandedOffset");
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
     * ViewDragHelper state 1 is STATE_DRAGGING; the sheet switches to its own dragging state (also
     * 1) only when its draggable flag is true.
     */
    @Override
    public final void onViewDragStateChanged(int state) {
        if (state == 1) {
            SideSheetBehavior behavior = this.behavior;
            if (((Boolean) MemberAccess.get(behavior, SideSheetBehavior.class, "draggable"))) {
                MemberAccess.call(behavior, SideSheetBehavior.class, "setStateInternal", new Class[]{int.class}, 1);
            }
        }
    }

    /**
     * Chooses the settle target, where 3 is expanded and 5 is hidden in the sheet's state
     * constants.
     */
    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        int targetState;
        SideSheetBehavior behavior = this.behavior;
        boolean dragRightOut = false;
        // A fling toward the open side (rightward for a left sheet, leftward for a right sheet)
        // sets dragRightOut and expands at once.
        int currentAction = sheetKind(MemberAccess.get(behavior, SideSheetBehavior.class, "sheetDelegate"));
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
            // shouldHide projects the sheet's outer edge by hideFriction times xvel, using the
            // child's left for a left sheet and its right for a right sheet, and compares the
            // magnitude with 0.5.
            Object releaseDelegate = MemberAccess.get(behavior, SideSheetBehavior.class, "sheetDelegate");
            boolean shouldHide;
            switch (sheetKind(releaseDelegate)) {
                case 0: {
                    float newLeft = (float) releasedChild.getLeft();
                    shouldHide = Math.abs(((Float) MemberAccess.get(behavior, SideSheetBehavior.class, "hideFriction")) * xvel + newLeft) > 0.5f;
                    break;
                }
                default: {
                    float newRight = (float) releasedChild.getRight();
                    shouldHide = Math.abs(((Float) MemberAccess.get(behavior, SideSheetBehavior.class, "hideFriction")) * xvel + newRight) > 0.5f;
                    break;
                }
            }
            if (shouldHide) {
                // A mostly horizontal fling faster than 500 px/s hides outright; slower releases
                // fall through to the midpoint test.
                boolean fastSwipe;
                switch (sheetKind(MemberAccess.get(behavior, SideSheetBehavior.class, "sheetDelegate"))) {
                    case 0:
                        fastSwipe = Math.abs(xvel) > Math.abs(yvel) && Math.abs(xvel) > 500.0f;
                        break;
                    default:
                        fastSwipe = Math.abs(xvel) > Math.abs(yvel) && Math.abs(xvel) > 500.0f;
                        break;
                }
                if (!fastSwipe) {
                    // Example for a right sheet with expanded offset 680 and parentWidth 1080: the
                    // midpoint is 880, so a left of 900 hides and a left of 860 expands.
                    Object sheetDelegate = MemberAccess.get(behavior, SideSheetBehavior.class, "sheetDelegate");
                    boolean pastMidpoint = false;
                    switch (sheetKind(sheetDelegate)) {
                        case 0:
                            if (releasedChild.getRight() < (offset(sheetDelegate, "getExpandedOffset") - offset(sheetDelegate, "getHiddenOffset")) / 2) {
                                pastMidpoint = true;
                            }
                            break;
                        default: {
                            int childLeft = releasedChild.getLeft();
                            int parentWidth = MemberAccess.getInt(behavior, SideSheetBehavior.class, "parentWidth");
                            if (childLeft > (offset(sheetDelegate, "getExpandedOffset") + parentWidth) / 2) {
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
                // Reached when the motion is still or mostly vertical: the nearer of the expanded
                // and hidden offsets to the child's left wins, and ties go to hidden. Example:
                // left 700 with offsets 680 and 1080 gives 20 against 380, so expanded.
                int childLeft = releasedChild.getLeft();
                int leftChildDistance = Math.abs(childLeft - offset(MemberAccess.get(behavior, SideSheetBehavior.class, "sheetDelegate"), "getExpandedOffset"));
                int rightChildDistance = Math.abs(childLeft - offset(MemberAccess.get(behavior, SideSheetBehavior.class, "sheetDelegate"), "getHiddenOffset"));
                if (leftChildDistance < rightChildDistance) {
                    targetState = 3;
                } else {
                    targetState = 5;
                }
            } else {
                // A dominant horizontal fling that is not toward the open side hides.
                targetState = 5;
            }
        }
        // Every release reaches this call, so each drag ends settling toward one of the two
        // states.
        MemberAccess.call(behavior, SideSheetBehavior.class, "startSettling", new Class[]{View.class, int.class, boolean.class}, releasedChild, targetState, true);
    }

    /**
     * Capture is refused while the sheet is already dragging (state 1) and is granted only for the
     * view the behavior holds in viewRef.
     */
    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        SideSheetBehavior behavior = this.behavior;
        boolean captured = false;
        if (MemberAccess.getInt(behavior, SideSheetBehavior.class, "state") != 1) {
            Reference viewRef = ((Reference) MemberAccess.get(behavior, SideSheetBehavior.class, "viewRef"));
            if (viewRef != null && viewRef.get() == child) {
                captured = true;
            }
        }
        return captured;
    }

    /** 面板代理（Material 包内可见的 SheetDelegate）的类。 */
    private static final Class SHEET_DELEGATE = MemberAccess.type("com.google.android.material.sidesheet.SheetDelegate");

    /** 0：面板从左侧滑出（代理的边为 EDGE_LEFT），其他值：从右侧。 */
    private static int sheetKind(Object sheetDelegate) {
        // An edge of 1 maps to kind 0; any other edge maps to kind 1.
        return (Integer) MemberAccess.call(sheetDelegate, SHEET_DELEGATE, "getSheetEdge", new Class[0]) == 1 ? 0 : 1;
    }

    /** 代理的展开/隐藏位置（getExpandedOffset 或 getHiddenOffset）。 */
    private static int offset(Object sheetDelegate, String method) {
        return (Integer) MemberAccess.call(sheetDelegate, SHEET_DELEGATE, method, new Class[0]);
    }
}
