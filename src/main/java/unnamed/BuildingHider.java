/*
 * Holds map delegate state: the engine and its id, show flags for the map controls that are only
 * recorded, a count of logo refreshes and a set of buildings to hide. logoShown is the only flag
 * that starts true, and the setters change just the fields.
 */
package unnamed;

import com.autonavi.base.ae.gmap.GLMapEngine;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 地图 SDK 内部的地图委托：持有引擎与引擎编号，记下界面控件的显示开关与被隐藏的建筑。
 */
public final class BuildingHider {
    public GLMapEngine mapEngine;
    /** 引擎编号（覆盖物组与导航标注按它查找） */
    public int bundleId;
    public boolean zoomControlsShown;
    public boolean scaleShown;
    public boolean compassShown;
    public boolean myLocationButtonShown;
    public boolean indoorSwitchShown;
    public boolean logoShown = true;
    /** 标志刷新的次数 */
    public int logoRefreshCount;
    /** 被隐藏的建筑 */
    public final Set<Object> hiddenBuildings = new HashSet<>();

    public void showZoomControlsEnabled(boolean enabled) {
        zoomControlsShown = enabled;
    }

    public void showScaleEnabled(boolean enabled) {
        scaleShown = enabled;
    }

    public void showCompassEnabled(boolean enabled) {
        compassShown = enabled;
    }

    public void showMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonShown = enabled;
    }

    public void showIndoorSwitchControlsEnabled(boolean enabled) {
        indoorSwitchShown = enabled;
    }

    public void showLogoEnabled(boolean enabled) {
        logoShown = enabled;
    }

    public void refreshLogo() {
        logoRefreshCount++;
    }

    /** 隐藏给出的建筑，返回此后被隐藏的建筑总数。 */
    public Object hideBuildings(List buildings) {
        if (buildings != null) {
            // The set drops duplicates, so hiding the same building twice does not raise the
            // count. A null list just returns the current total as a boxed Integer.
            hiddenBuildings.addAll(buildings);
        }
        return hiddenBuildings.size();
    }
}
