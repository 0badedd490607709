/*
 * Wraps one call to BuildingHider.hideBuildings with a fixed list as a Callable, so the work can
 * run wherever a Callable is accepted; the result is whatever hideBuildings returns.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class HideBuildingsTask implements Callable {
    public final BuildingHider hider;
    public final List buildings;

    public HideBuildingsTask(BuildingHider hider, List buildings) {
        this.hider = hider;
        this.buildings = buildings;
    }

    @Override
    public final Object call() {
        return hider.hideBuildings(this.buildings);
    }
}
