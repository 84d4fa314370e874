/*
 * Contract for converting floats to and from a long encoding under three float parameters.
 * convertToFloat round-trips a value through toLongValue and then fromLongValue with the same
 * parameters. getVectorConverter wraps this converter in a Holder2.
 */
package unnamed;

public interface FloatConverterSpec extends TwoWayConverter {
    float fromLongValueCompanion(long j, float f, float f2, float f3);

    long toLongValue(float f, float f2, float f3);

    default float convertToFloat(float f, float f2, float f3) {
        return fromLongValue(toLongValue(f, f2, f3), f, f2, f3);
    }

    float fromLongValue(long j, float f, float f2, float f3);

    @Override
    default AnimationVector getVectorConverter(Environment3 environment3) {
        return new Holder2(this);
    }
}
