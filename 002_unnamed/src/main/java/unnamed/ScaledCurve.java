/*
 * CurveAdapter whose forward and inverse mappings delegate to the mutable curve field, which must
 * be assigned before use.
 */
package unnamed;

public final class ScaledCurve extends CurveAdapter {
    public CurveFunction curve;

    @Override
    public final double apply(double value) {
        return curve.evaluate(value);
    }

    @Override
    public final double applyInverse(double value) {
        return curve.evaluateInverse(value);
    }
}
