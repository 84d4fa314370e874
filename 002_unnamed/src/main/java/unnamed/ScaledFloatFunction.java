/*
 * Adapts ScaleMath.scale to a two-argument function taking a RenderContext and a boxed Float; mode
 * 0 passes false as the flag, any other mode passes true.
 */
package unnamed;

public final class ScaledFloatFunction implements BinaryFunction
{
    public final byte mode;
    public final ScaleFilter[] filters;

    public ScaledFloatFunction(final ScaleFilter[] filters, final byte mode) {
        this.mode = mode;
        this.filters = filters;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final RenderContext context = (RenderContext) o;
        // Unboxing throws NullPointerException for null and ClassCastException for a non-Float.
        final float scale = (Float) o2;
        switch (mode) {
            case 0:
                return Float.valueOf(ScaleMath.scale(context, false, filters, scale));
            default:
                return Float.valueOf(ScaleMath.scale(context, true, filters, scale));
        }
    }
}
