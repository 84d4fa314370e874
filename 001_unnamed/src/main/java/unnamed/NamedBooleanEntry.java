/*
 * Named option carrying a boolean flag; both values go straight to the base constructor.
 */
package unnamed;

public final class NamedBooleanEntry extends NamedOption {
    public NamedBooleanEntry(String name, boolean enabled) {
        super(name, enabled);
    }
}
