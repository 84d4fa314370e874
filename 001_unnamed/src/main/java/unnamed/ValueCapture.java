package unnamed;

import kotlin.Unit;

/**
 * Keeps in target the sample value that a chart layer reports for the one series asked for.
 */
public final class ValueCapture implements BinaryLambda<Integer, Long, Unit> {
    public final LongValue target;

    public ValueCapture(LongValue target) {
        this.target = target;
    }

    @Override
    public final Unit invoke(Integer series, Long value) {
        target.value = value;
        return Unit.INSTANCE;
    }
}
