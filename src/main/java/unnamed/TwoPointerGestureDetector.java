package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Base class for gesture detectors that keep the current and previous motion events.
 */
public abstract class TwoPointerGestureDetector {
    public final Context context;
    /**
     * Both cached events are obtained copies and must be recycled. reset and updateEvents release
     * them.
     */
    public MotionEvent previousEvent;
    public MotionEvent downEvent;
    public boolean inProgress;

    public int pointerIdA = 0;
    public int pointerIdB = 0;

    public float pressure;
    public float previousPressure;
    public long eventTimeDelta;

    public TwoPointerGestureDetector(Context context) {
        this.context = context;
    }

    /**
     * Gets the average position of all currently pressed pointers
     *
     * @param event The {@link MotionEvent}
     * @return A {@link PointF} which denotes the average position of all
     * currently pressed pointers (fingers)
     */
    public static PointF centroid(MotionEvent event) {
        int count = event.getPointerCount();
        float x = 0f;
        float y = 0f;
        // Averages over all pointers. Example: pointers at (0,0) and (10,20) give (5,10).
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        return new PointF(x, y);
    }

    /**
     * Updates the internal state with the last events -- current touch event as
     * well as previous delta and events
     */
    public void updateEvents(MotionEvent currentEvent) {
        // downEvent must already be set, because it is read below without a null check.
        MotionEvent downEvent = this.downEvent;
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        // Kept as a copy because the framework recycles the dispatched event. The older copy is
        // recycled first so it is not leaked.
        previousEvent = MotionEvent.obtain(currentEvent);

        // Compute event times, pressures
        eventTimeDelta = currentEvent.getEventTime() - downEvent.getEventTime();
        pressure = currentEvent.getPressure(currentEvent.getActionIndex());
        // Pressure at the down event, read at that event's own action index.
        previousPressure = downEvent.getPressure(downEvent.getActionIndex());
    }

    /**
     * Resets the internal state, clearing cached motion events.
     */
    public void reset() {
        if (downEvent != null) {
            downEvent.recycle();
            downEvent = null;
        }
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        inProgress = false;
    }

    /**
     * Passes the masked action of the event to the start handler while no gesture
     * is in progress, otherwise to the update handler.
     */
    public final void dispatchTouchEvent(MotionEvent currentEvent, int gestureStartMask, int gestureInterruptMask) {
        // Masking strips the pointer index bits, so pointer down and up events compare as plain
        // action codes.
        final int action = currentEvent.getAction() & MotionEvent.ACTION_MASK;

        // Events go to onGestureUpdate only after onGestureStart has set inProgress.
        if (!inProgress) {
            // Fire start event
            onGestureStart(action, gestureStartMask, currentEvent, gestureInterruptMask);
        } else {
            // Fire regular event
            onGestureUpdate(action, currentEvent);
        }
    }

    public abstract void onGestureStart(int action, int gestureStartMask, MotionEvent currentEvent, int gestureInterruptMask);

    public abstract void onGestureUpdate(int action, MotionEvent nextEvent);
}
