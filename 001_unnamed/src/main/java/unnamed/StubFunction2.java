package unnamed;

public final class StubFunction2<T> implements ValueCollector<T> {
    /**
     * Never returns: throwing null raises a NullPointerException at run time.
     */
    public final UnitValue unwrap(ContinuationBase continuation) {
        throw null;
    }
}
