/*
 * Shares one DataRepository of kind 14 as the default configuration.
 */
package unnamed;

public abstract class DefaultConfigs {
    public static final DataRepository DEFAULT_CONFIG = new DataRepository((byte)14);
}
