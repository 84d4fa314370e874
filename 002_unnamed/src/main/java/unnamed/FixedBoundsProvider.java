/*
 * Curve provider that ignores its argument and always returns one shared SpringMotion built from
 * 1.0f and 1500.0f.
 */
package unnamed;

public final class FixedBoundsProvider
        implements AnimationCurveProvider {
    public static final FixedBoundsProvider INSTANCE = new FixedBoundsProvider();
    public static final SpringMotion DEFAULT_BOUNDS = new SpringMotion(1.0f, 1500.0f);

    @Override
    public final AnimationCurve get(int n) {
        return DEFAULT_BOUNDS;
    }
}
