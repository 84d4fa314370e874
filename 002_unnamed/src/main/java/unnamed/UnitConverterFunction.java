/*
 * Converts a Double in one of two directions. Mode 0 applies the forward conversion and then
 * clamps the result to [min, max]. Any other mode clamps the input first and then applies the
 * inverse.
 */
package unnamed;

public final class UnitConverterFunction implements ObjectFunction {
    public final UnitConverter converter;
    public final byte mode;

    public UnitConverterFunction(UnitConverter unitConverter, byte b) {
        this.mode = b;
        this.converter = unitConverter;
    }

    @Override
    public final Object invoke(Object object) {
        byte type = this.mode;
        UnitConverter converter = this.converter;
        // A non-Double argument throws ClassCastException, and a null argument throws
        // NullPointerException when unboxed.
        Double d = (Double) object;
        double d1;
        switch (type) {
            case 0:
                double v = (double) ((Double) d);
                // For example, with min 0, max 100 and a forward conversion that doubles its
                // input, 60 becomes 120, which is clamped to 100.
                d1 = CommonUtils2.coerceInDoubleRange(converter.forward.convert(v), converter.min, converter.max);
                break;
            default:
                double v1 = (double) ((Double) d);
                d1 = converter.inverse.convert(CommonUtils2.coerceInDoubleRange(v1, converter.min, converter.max));
                break;
        }
        return d1;
    }
}
