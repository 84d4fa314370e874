/*
 * Final subclass of sa that passes its byte argument straight to the superclass constructor.
 */
package unnamed;

public final class ProtoMessageBase extends dramerex.sa {
    public ProtoMessageBase(byte value) {
        super(value);
    }
}
