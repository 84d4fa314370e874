/*
 * Declares one callback that takes a value, a ComposableLambda2, a Composer and an int of flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface Dispatcher4 {
    void apply(Object value, ComposableLambda2 lambda, Composer composer, int flags);
}
