/*
 * Immutable base that pairs a display name with an enabled flag.
 */
package unnamed;

public abstract class NamedOption {
    public final String name;
    public final boolean enabled;

    public NamedOption(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
