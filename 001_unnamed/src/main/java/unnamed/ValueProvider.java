/*
 * Flow that also exposes a current value through getValue.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface ValueProvider<T> extends Flow {
    T getValue();
}
