/*
 * Holds one BuildingHider, fixed at construction.
 */
package unnamed;

public final class ConfigHolder2 {

    public final BuildingHider config;

    public ConfigHolder2(BuildingHider config) {
        this.config = config;
    }
}
