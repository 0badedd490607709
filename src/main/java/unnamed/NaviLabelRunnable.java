/*
 * Runnable that forwards one stored navi-label setting to a BuildingHider's map engine. It passes
 * the hider's bundleId with the enabled flag, label type and style captured at construction; any
 * Throwable from the call is printed and not propagated.
 */
package unnamed;

public final class NaviLabelRunnable implements Runnable {
    public final BuildingHider target;
    public final boolean enabled;
    public final int labelType;
    public final int labelStyle;

    public NaviLabelRunnable(BuildingHider target, boolean enabled, int labelType, int labelStyle) {
        this.target = target;
        this.enabled = enabled;
        this.labelType = labelType;
        this.labelStyle = labelStyle;
    }

    @Override
    public final void run() {
        try {
            BuildingHider hider = this.target;
            hider.mapEngine.setNaviLabelEnable(hider.bundleId, enabled, labelType, labelStyle);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
