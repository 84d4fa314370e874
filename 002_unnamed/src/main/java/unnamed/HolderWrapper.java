/*
 * Final FieldHolder subclass that passes its fp0 value straight to the superclass.
 */
package unnamed;

public final class HolderWrapper extends FieldHolder {

    public HolderWrapper(fp0 value) {
        super(value);
    }
}
