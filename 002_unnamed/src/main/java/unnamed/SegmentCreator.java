/*
 * Function reference to SemaphoreKt.createSegment. Its invoke turns the Number id into a long and
 * builds a new SemaphoreSegment linked to the given previous segment, with 0 as the third
 * argument.
 */
package unnamed;

public final class SegmentCreator extends FunctionReferenceImpl implements Function2 {
    public static final SegmentCreator INSTANCE = new SegmentCreator(2, SemaphoreKt.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object prev) {
        // Any Number subtype is accepted for the id.
        long segmentId = ((Number) id).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) prev;
        int i = SemaphoreKt.グ;
        return new SemaphoreSegment(segmentId, previous, 0);
    }
}
