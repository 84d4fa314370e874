/*
 * A shared serializer for Double values. serialize writes any Number as a double through the
 * encoder, deserialize reads one back with decodeDouble, and DESCRIPTOR names the primitive
 * kotlin.Double type.
 */
package unnamed;

public final class DoubleSerializer implements ValueNode<Double> {

    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Double", PrimitiveKinds.KindTwo.INSTANCE);

    @Override
    public final void serialize(AppSizeDao encoder, Object obj) {
        // Any Number is accepted, so an Integer 3 is written as 3.0. A value that is not a Number
        // throws ClassCastException.
        encoder.encodeDouble(((Number) obj).doubleValue());
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return decoder.decodeDouble();
    }

    @Override
    public final ClassMetadata getDescriptor() {
        return DESCRIPTOR;
    }
}
