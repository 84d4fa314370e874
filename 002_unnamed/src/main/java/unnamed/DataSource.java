/*
 * Contract for a source that exposes a data flow and a continuation-based fetch.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DataSource {
    FlowProducer getData();

    Object fetch(BinaryFunction binaryFunction, Continuation continuation);
}
