/*
 * Callable object for SemaphoreSupport.createSegment. It takes a segment id and the previous
 * segment and returns a new SemaphoreSegment built from them.
 */
package unnamed;

// Function reference to createSegment.
public final class SemaphoreSegmentFactory extends FunctionReferenceBase implements SuspendFunction {
    /**
     * Single shared instance; the reference base receives arity 2, the owner class, the function
     * name and its JVM signature.
     */
    public static final SemaphoreSegmentFactory CREATE_SEGMENT =
        new SemaphoreSegmentFactory(
                2, SemaphoreSupport.class, "createSegment",
                "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
                1
        );

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument may be any Number; it is read as a long.
        long cur = ((Number) p1).longValue();
        SemaphoreSegment prev = (SemaphoreSegment) p2;
        int segmentSize = SemaphoreSupport.SEGMENT_SIZE;
        return new SemaphoreSegment(cur, prev, 0);
    }

    public SemaphoreSegmentFactory(int number, Class clazz, String constructor, String signature, int number2) {
        super(number, clazz, constructor, signature, number2);
    }
}
