/*
 * Adds nothing to FieldHolder beyond passing its FieldSource up.
 */
package unnamed;

public final class ReadOnlyWrapper extends FieldHolder {
    public ReadOnlyWrapper(FieldSource source) {
        super(source);
    }
}
