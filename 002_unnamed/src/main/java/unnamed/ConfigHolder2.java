/*
 * Carries a single ConfigSource reference, fixed once at construction.
 */
package unnamed;

public final class ConfigHolder2 {
    public final ConfigSource source;

    public ConfigHolder2(ConfigSource source) {
        this.source = source;
    }
}
