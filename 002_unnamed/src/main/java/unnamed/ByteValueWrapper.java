/*
 * Passes an object and a byte straight to the AbstractWriter constructor, adding nothing.
 */
package unnamed;

public final class ByteValueWrapper extends AbstractWriter {
    public ByteValueWrapper(Object obj, byte b) {
        super(obj, b);
    }
}
