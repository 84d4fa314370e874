/*
 * Holds three shared default objects, each created once at class load and reused.
 */
package unnamed;

public abstract class DefaultInstances2 {
    public static final LayoutConfig firstInstance = new LayoutConfig((byte) 2);
    public static final ConfigSet secondInstance = new ConfigSet((byte) 1);
    public static final DefaultEntry thirdInstance = new DefaultEntry();
}
