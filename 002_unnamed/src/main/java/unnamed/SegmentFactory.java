/*
 * Function reference to SemaphoreSegments.createSegment, kept as a shared singleton that builds a
 * PermitSegment from a segment id and the previous segment.
 */
package unnamed;

public final class SegmentFactory extends FunctionReferenceBase implements BinaryFunction
{
    public static final SegmentFactory INSTANCE;
    
    public SegmentFactory(final int n, final Class clazz, final String s, final String s2, final int n2) {
        super(n, clazz, s, s2, n2);
    }
    
    static {
        // Arity 2 matches invoke's two arguments; the strings name the referenced method and its
        // JVM signature.
        INSTANCE = new SegmentFactory(2, SemaphoreSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final long n = ((Number)o).longValue();
        final PermitSegment previous = (PermitSegment)o2;
        final int segmentSize = SemaphoreSegments.segmentSize;
        // The id arrives as any boxed Number and is read as a long before being linked to
        // previous.
        return new PermitSegment(n, previous, 0);
    }
}
