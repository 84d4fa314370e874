/*
 * A shared two-argument reference to createSegment. Given a long id and the previous
 * SemaphoreSegment, invoke builds a new segment with that id, that predecessor and 0.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends AdaptedFunctionReference implements BinaryLambda {
    public static final SemaphoreSegmentFactory INSTANCE = new SemaphoreSegmentFactory(2, SemaphoreSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SemaphoreSegmentFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int segmentSize = SemaphoreSegments.SEGMENT_SIZE;
        // The first argument must be a Number and the second a SemaphoreSegment, or the casts
        // throw.
        return new SemaphoreSegment(((Number) obj).longValue(), (SemaphoreSegment) obj2, 0);
    }
}
