/*
 * Serializes Int values through a decoder and encoder, with a descriptor named kotlin.Int.
 */
package unnamed;

public final class IntSerializer implements ValueSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimCastt descriptor = new PrimCastt("kotlin.Int", ValueKind.INT);

    @Override
    public final Object read(DataDecoder decoder) {
        return decoder.decodeInt();
    }

    @Override
    public final void write(JsonStreamWriter encoder, Object value) {
        // Any Number is narrowed by intValue, so a Long of 5000000000 is written as 705032704;
        // null or a non-Number throws.
        encoder.encodeInt(((Number) value).intValue());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
