package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * A readable value that can also be replaced through setValue.
 */
public interface MutableValue<T> extends ValueProvider<T>, Flow3, FlowCollector {
    @Override
    T getValue();
    void setValue(T item);
}
