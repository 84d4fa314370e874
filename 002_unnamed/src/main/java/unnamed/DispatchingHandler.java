/*
 * Default Composable behavior for a lone handler: folding applies the operation once with this,
 * and testing applies the predicate to this.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface DispatchingHandler extends Composable {
    @Override
    default Object transform(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default boolean test(Function1 pred) {
        return (Boolean) pred.invoke(this);
    }
}
