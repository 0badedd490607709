/*
 * Shares one gesture listener among three kinds of view, with mode choosing both the cast of
 * target and what each callback does. Mode 1 turns taps on a SubwayMapView into map coordinates to
 * choose start and end stations, pans on scroll and zooms on double tap. Mode 0 drives a
 * bottom-sheet drag handle, reaching its private members through MemberAccess by name. Mode 2
 * declines most gestures and passes long presses and confirmed taps to the object in field c. A
 * mode that does not match the target's real type makes the casts throw ClassCastException.
 */
package unnamed;

import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.col._3nl.he;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import java.util.ArrayList;

public final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener
{

    /**
     * Values other than 0, 1 and 2 reach each callback's default branch, which casts to he in
     * onDown, returns false in onDoubleTap and defers to the superclass elsewhere.
     */
    public final int mode;
    public final View target;

    public ViewGestureListener(View target, int mode)
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onDown(MotionEvent e)

    {
        switch(mode)
        {
            // Mode 1 claims every down event; mode 0 claims it only while the handle is clickable.
            case 1:return true;
            case 0:
            {
                BottomSheetDragHandleView view = (BottomSheetDragHandleView) target;
                return view.isClickable();
            }default:
            {
                he mapView = (he)target;
                // Only when field e is set does a touch switch the show mode to 3, and only where
                // c is null or c.isClickEagleMap(x, y) is false; the down is never claimed.
                if(mapView.e)
                {
                    float x = e.getX();
                    float y = e.getY();
                    if(mapView.c==null || !mapView.c.isClickEagleMap(x,y))
                    {
                        ((he)target).updateMapShowMode(3);
                    }
                }
                return false;
            }
        }
    }

    private void handleEvent(MotionEvent e)
    {
        switch(mode)
        {

        }
    }

    @Override
    public void onShowPress(MotionEvent e)
    {
        switch(mode)
        {
            case 2: break;
            default:super.onShowPress(e);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        switch(mode)
        {
            case 1:
            {
                SubwayMapView m = (SubwayMapView)target;
                ArrayList<String> rn = m.routeStationNames;
                float x = e.getX();
                float y = e.getY();
                if (m.ready)
                {
                    float s = m.fitScale * m.zoom;
                    float cx = (m.minX + m.maxX) / 2f;
                    float cy = (m.minY + m.maxY) / 2f;

                    // Inverts the drawing transform: screen point minus view centre minus pan
                    // offset, divided by s (fit scale times zoom), plus the centre of the map
                    // bounds. Example: width 1000, offsetX 0, s 2, x 600 and bounds 0 to 400 give
                    // wx = 200 + 100 / 2 = 250.
                    float wx = cx + ((x - m.getWidth() / 2f - m.offsetX) / s);
                    float wy = cy + ((y - m.getHeight() / 2f - m.offsetY) / s);

                    // Nearest station within the touch radius; later ones win ties
                    MapMarker pickedStation = null;
                    float pickPx = m.dp(28);
                    // The on-screen pick radius is turned into map units so it stays the same size
                    // at any zoom, and is compared squared to skip a square root.
                    float limit = pickPx / s;
                    float best = limit * limit;

                    for (MapMarker st : m.stations.values()) {
                        float dx = st.point.x - wx;
                        float dy = st.point.y - wy;
                        float d2 = dx * dx + dy * dy;
                        if (d2 <= best) {
                            best = d2;
                            pickedStation = st;
                        }
                    }

                    if (pickedStation != null) {
                        String picked = pickedStation.name;
                        // With no start chosen, or both ends already set, the picked station
                        // starts a new selection and the old route is cleared; tapping the start
                        // again clears everything; any other station goes with the start to
                        // planRoute.
                        if (TextUtils.isEmpty(m.startStationName) || !TextUtils.isEmpty(m.endStationName)) {
                            m.startStationName = picked;
                            m.endStationName = null;
                            rn.clear();
                            m.invalidate();
                        } else if (m.startStationName.equals(picked)) {
                            m.startStationName = null;
                            m.endStationName = null;
                            rn.clear();
                            m.invalidate();
                        } else {
                            m.planRoute(m.startStationName, picked, true);
                        }
                    }
                }

                // Runs for every mode-1 tap, even before the map is ready or when no station is
                // near.
                m.performClick();
                return true;
            }case 2: return false;
            default:return super.onSingleTapUp(e);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        switch(mode){
            case 2: return false;
            case 1:
            {
                SubwayMapView m=(SubwayMapView)target;
                // Panning pauses during a pinch; the detector's distances are previous minus
                // current position, so subtracting moves the content with the finger.
                if(!m.scaleDetector.isInProgress())
                {
                    m.offsetX-=distanceX;
                    m.offsetY-=distanceY;
                    m.invalidate();
                }
                return true;
            }
            default: return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public void onLongPress(MotionEvent e)
    {
        switch(mode)
        {
            case 2:
            {
                he mapView = (he)target;
                float x = e.getX();
                float y = e.getY();
                if(mapView.c!=null) mapView.c.onLongPress(x,y);
                break;
            }
            default: super.onLongPress(e);
        }
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        switch(mode)
        {
            case 2: return false;
            default: return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e)
    {
        switch(mode)
        {
            case 2: return false;
            default: return super.onDoubleTapEvent(e);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e)
    {
        switch(mode)
        {
            case 1:
            {
                SubwayMapView m = (SubwayMapView)target;
                SubwayMapView.zoomAt(m, 1.45f, e.getX(), e.getY());
                return true;
            }
            case 0:
            {
                BottomSheetDragHandleView view = (BottomSheetDragHandleView) target;
                // The behaviour is read from the handle's private field by name; when it exists
                // and is hideable a double tap hides the sheet, otherwise default handling runs.
                BottomSheetBehavior<?> sheetBehavior = (BottomSheetBehavior<?>) MemberAccess.get(view, BottomSheetDragHandleView.class, "bottomSheetBehavior");
                if (sheetBehavior != null && sheetBehavior.isHideable())
                {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }else{
                    return super.onDoubleTap(e);
                }
            }
            default: return false;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e)
    {
        switch(mode)
        {
            case 2:
            {
                he mapView = (he) target;
                float y = e.getY();
                float x = e.getX();
                // Clicks go to c only when he.f returns false for the point; either way the event
                // is left unclaimed.
                if (!he.f(mapView, x, y))
                {
                    if (mapView.c != null)
                    {
                        mapView.c.onClick(x, y);
                    }
                }
                return false;
            }
            case 0:
            {
                BottomSheetDragHandleView view = (BottomSheetDragHandleView) target;
                // Single taps run the handle's private expand-or-collapse method by name and
                // report its Boolean result.
                return (Boolean) MemberAccess.call(view, BottomSheetDragHandleView.class, "expandOrCollapseBottomSheetIfPossible", new Class[0]);
            }
            default: return super.onSingleTapConfirmed(e);
        }
    }

}
