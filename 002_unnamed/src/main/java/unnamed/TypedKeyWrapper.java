/*
 * Passes a key object and its format code unchanged to AbstractWriter's constructor.
 */
package unnamed;

public final class TypedKeyWrapper extends AbstractWriter {
    public TypedKeyWrapper(Object keyObject, byte keyFormat) {
        super(keyObject, keyFormat);
    }
}
