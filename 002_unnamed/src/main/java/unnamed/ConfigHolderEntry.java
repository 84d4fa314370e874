/*
 * Holds a per-instance text label and one static ObjectWrapper reference shared by every instance.
 */
package unnamed;

public final class ConfigHolderEntry {
    public static ObjectWrapper sharedConfig;

    public String label;
}
