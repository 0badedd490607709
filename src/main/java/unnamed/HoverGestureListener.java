/*
 * Both callbacks receive the detector so they can read its current event.
 */
package unnamed;

/**
 * 双指上下拖动（俯仰）手势的回调：开始时返回是否消费，结束时通知。
 */
public interface HoverGestureListener {
    boolean onHoverBegin(HoverGestureDetector detector);

    void onHoverEnd(HoverGestureDetector detector);
}
