/*
 * Holds a shared INSTANCE and a default ConfigKey, both created when the class loads.
 */
package unnamed;

public final class SharedInstances2 {
    public static final SharedInstances2 INSTANCE = new SharedInstances2();
    public static final ConfigKey DEFAULT = new ConfigKey();
}
