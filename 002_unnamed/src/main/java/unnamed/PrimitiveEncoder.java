/*
 * ObjectEncoder that writes one primitive to a ValueWriter. Kind 0 casts the value to String and
 * calls writeString; any other kind casts it to Boolean and calls writeBoolean. A value of the
 * wrong type for the kind fails with ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class PrimitiveEncoder implements ObjectEncoder {
    public final byte kind;

    @Override
    public final void encode(Object value, Object encoder) throws IOException {
        switch (kind) {
        default:
            Boolean booleanValue = (Boolean) value;
            ValueWriter dataEncoder = (ValueWriter) encoder;
            dataEncoder.writeBoolean(booleanValue);
            return;
        case 0:
            String stringValue = (String) value;
            ValueWriter dataEncoder2 = (ValueWriter) encoder;
            dataEncoder2.writeString(stringValue);
            return;
        }
    }

    public PrimitiveEncoder(byte kind) {
        this.kind = kind;
    }

}
