/*
 * Two-argument function that casts its inputs to ScrollMetricsBase and Float and hands them to
 * ComposerOps.applyWeights. It also passes the stored weights and a direction flag, where any
 * nonzero byte means true.
 */
package unnamed;

public final class DirectionalFloatFunction implements BinaryFunction {
    public final byte direction;
    public final WeightSpec[] weights;

    public DirectionalFloatFunction(WeightSpec[] weights, byte direction)
    {
        this.direction = direction;
        this.weights = weights;
    }

    @Override public Object invoke(Object o1, Object o2)
    {
        return ComposerOps.applyWeights((ScrollMetricsBase)o1,
                direction != 0,weights,(Float)o2);
    }
}
