/*
 * Holds one mutable configuration reference, set from a ConfigSource at construction.
 */
package unnamed;

public final class ConfigHolder {
    public Payload config;

    public ConfigHolder(ConfigSource config) {
        this.config = config;
    }
}
