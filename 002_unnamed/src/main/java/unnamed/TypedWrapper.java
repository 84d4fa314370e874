/*
 * AbstractWriter subclass that only forwards its byte type to the superclass constructor.
 */
package unnamed;

public final class TypedWrapper extends AbstractWriter {
    public TypedWrapper(byte type) {
        super(type);
    }
}
