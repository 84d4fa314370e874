/*
 * Final NamedFlag subclass that only forwards its name and enabled flag.
 */
package unnamed;

public final class NamedFlagBase extends NamedFlag {
    public NamedFlagBase(String name, boolean enabled) {
        super(name, enabled);
    }
}
