/*
 * Wraps one immutable float as a DimensionValue subtype.
 */
package unnamed;

public final class LengthValue extends DimensionValue {
    public final float value;

    public LengthValue(float value) {
        this.value = value;
    }
}
