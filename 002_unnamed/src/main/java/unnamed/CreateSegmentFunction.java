/*
 * Reference to SemaphoreSupport.createSegment with arity 2, exposed as a BinaryFunction through
 * the shared INSTANCE. invoke unboxes the first argument as a long id and casts the second to the
 * previous SemaphoreSegment. It then builds a new segment linked to that previous one, with 0 as
 * the third argument.
 */
package unnamed;

public final class CreateSegmentFunction extends FunctionReference implements BinaryFunction {
    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public Object invoke(Object p1, Object object2) {
        long l = ((Number)p1).longValue();
        SemaphoreSegment prev = (SemaphoreSegment) object2;
        int segmentSize = SemaphoreSupport.SEGMENT_SIZE;
        return new SemaphoreSegment(l, prev, 0);
    }

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
