package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StubFunction2<T> implements ValueCollector<T> {
    /**
     * Never returns: throwing null raises a NullPointerException at run time.
     */
    public final UnitValue unwrap(ContinuationImpl continuation) {
        throw null;
    }
}
