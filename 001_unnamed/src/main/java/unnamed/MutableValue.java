/*
 * Readable and writable value holder that is also a Flow and a FlowCollector.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

public interface MutableValue<T> extends ValueProvider<T>, Flow, FlowCollector {
    @Override
    T getValue();
    void setValue(T item);
}
