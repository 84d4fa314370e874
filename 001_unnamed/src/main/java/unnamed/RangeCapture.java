package unnamed;

import kotlin.Unit;

/**
 * Keeps each reported sample value in the holder of its series bit: 1, 2, 4, 8, 16 and 32 go to
 * the six holders in the order they are given.
 */
public final class RangeCapture implements BinaryLambda<Integer, Long, Unit> {
    public final LongValue first, second, third, fourth, fifth, sixth;

    public RangeCapture(LongValue first, LongValue second, LongValue third, LongValue fourth, LongValue fifth, LongValue sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Unit invoke(Integer series, Long value) {
        switch (series) {
            case 1: first.value = value; break;
            case 2: second.value = value; break;
            case 4: third.value = value; break;
            case 8: fourth.value = value; break;
            case 16: fifth.value = value; break;
            case 32: sixth.value = value; break;
        }
        return Unit.INSTANCE;
    }
}
