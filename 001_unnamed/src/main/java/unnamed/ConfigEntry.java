/*
 * Mutable holder for a name, a value and an enabled flag, with no behavior.
 */
package unnamed;

public final class ConfigEntry {
    public boolean enabled;
    public String name;
    public String value;
}
