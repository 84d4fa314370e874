/*
 * Provides a generic ValueCollector whose unwrap method takes a coroutine continuation and is
 * declared to return Unit.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;

public final class StubFunction2<T> implements ValueCollector<T> {
    public final Unit unwrap(ContinuationImpl continuation) {
        throw null;
    }
}
