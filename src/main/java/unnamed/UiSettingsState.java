/*
 * Plain holder of UI toggles: zoom controls, indoor switch and logo start on, the other three
 * start off, and mapDelegate starts null.
 */
package unnamed;

/**
 * 地图界面控件的开关状态；GuideMessageHandler(kind 0) 把其中一项重新应用到地图委托上。
 */
public final class UiSettingsState {
    public BuildingHider mapDelegate;
    public boolean zoomControlsEnabled = true;
    public boolean scaleEnabled;
    public boolean compassEnabled;
    public boolean myLocationButtonEnabled;
    public boolean indoorSwitchEnabled = true;
    public boolean logoEnabled = true;
}
