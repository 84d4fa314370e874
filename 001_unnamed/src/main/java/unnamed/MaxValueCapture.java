package unnamed;

import kotlin.Unit;

/**
 * Keeps in max the largest sample value that a chart layer reports for its series.
 */
public final class MaxValueCapture implements BinaryLambda<Integer, Long, Unit> {
    public final LongValue max;

    public MaxValueCapture(LongValue max) {
        this.max = max;
    }

    @Override
    public final Unit invoke(Integer series, Long value) {
        max.value = Math.max(max.value, value);
        return Unit.INSTANCE;
    }
}
