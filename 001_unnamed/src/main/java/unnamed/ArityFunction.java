/*
 * Marks a function type that reports how many arguments it takes.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface ArityFunction<R> extends ResultMarker<R>, FunctionBase<R> {
    int getArity();
}
