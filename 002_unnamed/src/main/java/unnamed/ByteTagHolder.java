/*
 * Hands a single byte tag straight to the superclass constructor and adds no behaviour.
 */
package unnamed;

public final class ByteTagHolder extends dramerex.sa {
    public ByteTagHolder(byte tagVal) {
        super(tagVal);
    }
}
