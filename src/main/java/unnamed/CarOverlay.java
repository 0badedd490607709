/*
 * Manages the markers and leader line that other code drives through public fields. updatePosition
 * does nothing until enabled is true and map is set. It creates the car and four-corner markers on
 * first use, rebuilds the leader line on every call and moves the camera when lockCamera is set.
 * destroy removes everything and nulls the references, so a later updatePosition builds fresh
 * markers.
 */
package unnamed;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;

import java.util.List;

/**
 * 导航地图上的自车图层：自车标记、定位标记、四角标记，以及从自车指向终点的引导线。
 * 锁车时镜头跟随自车位置与朝向。
 */
public final class CarOverlay {
    public com.amap.api.col._3nl.ii naviView;
    public AMap map;
    public AMapNavi naviEngine;
    public BitmapDescriptor carIcon;
    public BitmapDescriptor fourCornersIcon;
    public Marker carMarker;
    public Marker locationMarker;
    public Marker fourCornersMarker;
    /** 引导线指向的终点 */
    public LatLng endPoint;
    public Polyline leaderLine;
    /** 引导线颜色，-1 为不画 */
    public int leaderLineColor;
    public boolean leaderLineVisible;
    public List<LatLng> pointList;
    /** 自车朝向（度） */
    public float bearing;
    /** 当前路段的方向（度） */
    public float routeBearing;
    /** 镜头是否跟随自车 */
    public boolean lockCamera;
    public boolean enabled;
    /** 朝向是否取自传感器 */
    public boolean sensorMode;

    /** 把自车移到新位置与朝向，需要时建立标记与引导线，锁车时移动镜头。 */
    public void updatePosition(LatLng position, float newBearing) {
        // A missing map, a null position or a disabled overlay leaves every field untouched,
        // including bearing.
        if (!enabled || map == null || position == null) {
            return;
        }
        bearing = newBearing;
        if (carMarker == null) {
            carMarker = map.addMarker(new MarkerOptions().position(position).icon(carIcon));
        } else {
            carMarker.setPosition(position);
        }
        // The marker angle is the bearing taken from 360: a bearing of 90 gives an angle of 270,
        // and 0 gives 360.
        carMarker.setRotateAngle(360.0F - newBearing);
        // The four-corner marker is created only once an icon is set; with no icon it is skipped
        // on every call.
        if (fourCornersMarker == null && fourCornersIcon != null) {
            fourCornersMarker = map.addMarker(new MarkerOptions().position(position).icon(fourCornersIcon));
        } else if (fourCornersMarker != null) {
            fourCornersMarker.setPosition(position);
        }
        // With no separate location marker, it becomes the same object as carMarker; destroy
        // relies on that identity.
        if (locationMarker == null) {
            locationMarker = carMarker;
        }
        // The old line is removed and a new one from position to endPoint is added, width 3, so at
        // most one leader line exists. A color of -1 skips drawing and leaves any earlier line in
        // place.
        if (endPoint != null && leaderLineColor != -1) {
            if (leaderLine != null) {
                leaderLine.remove();
            }
            leaderLine = map.addPolyline(new PolylineOptions().add(position, endPoint).color(leaderLineColor).width(3.0F));
            // Each newly added line is given the current leaderLineVisible, so a change to that
            // flag applies on the next update.
            leaderLine.setVisible(leaderLineVisible);
        }
        if (lockCamera && naviView != null) {
            // The camera targets the car with tilt 0 and the car's bearing, and is moved without
            // animation.
            CameraPosition camera = new CameraPosition(position, naviView.g(), 0.0F, newBearing);
            map.moveCamera(CameraUpdateFactory.newCameraPosition(camera));
        }
    }

    /** 从地图上移除全部标记与引导线。 */
    public void destroy() {
        if (carMarker != null) {
            carMarker.remove();
        }
        if (fourCornersMarker != null) {
            fourCornersMarker.remove();
        }
        // Skipped when it is the car marker, which was already removed just above.
        if (locationMarker != null && locationMarker != carMarker) {
            locationMarker.remove();
        }
        if (leaderLine != null) {
            leaderLine.remove();
        }
        // References are cleared so the next updatePosition creates new markers instead of moving
        // removed ones.
        carMarker = null;
        locationMarker = null;
        fourCornersMarker = null;
        leaderLine = null;
    }
}
