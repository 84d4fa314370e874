/*
 * Callback that, given a context and an int, draws a transition by calling TransitionContent.draw
 * with every value captured at construction.
 */
package unnamed;

public final class TransitionAction implements BinaryFunction {
    public final float $endAlpha;
    public final long $endTime;
    public final StrokeStyle $endValue;
    public final float $endWidth;
    public final QueryOptions $easing;
    public final float $startAlpha;
    public final long $startTime;
    public final StrokeStyle $startValue;
    public final float $startWidth;
    public final ScopeFunction scope;
    public final ComposableState state;

    /**
     * Arguments arrive in start/end pairs: times, StrokeStyles, widths and, after the easing
     * options, alphas.
     */
    public TransitionAction(ScopeFunction scopeFunction, ComposableState composableState, long j, long j2, StrokeStyle strokeStyle, StrokeStyle strokeStyle2, float f, float f2, QueryOptions queryOptions, float f3, float f4, int i) {
        this.scope = scopeFunction;
        this.state = composableState;
        this.$startTime = j;
        this.$endTime = j2;
        this.$startValue = strokeStyle;
        this.$endValue = strokeStyle2;
        this.$startWidth = f;
        this.$endWidth = f2;
        this.$easing = queryOptions;
        this.$startAlpha = f3;
        this.$endAlpha = f4;
    }

    /**
     * The Integer argument is only unboxed, so a non-Integer fails with ClassCastException; the
     * context argument and the flags from Logger6.updateFlags(49) are added to the captured
     * values, and KotlinUnit.INSTANCE is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        TransitionContent.draw(this.scope, this.state, this.$startTime, this.$endTime, this.$startValue, this.$endValue, this.$startWidth, this.$endWidth, this.$easing, this.$startAlpha, this.$endAlpha, (ComposeContext) obj, Logger6.updateFlags(49));
        return KotlinUnit.INSTANCE;
    }
}
