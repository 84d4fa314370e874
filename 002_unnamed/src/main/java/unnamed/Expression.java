/*
 * Gives default ChainableFunction behavior: applyTo passes the value and this expression to the
 * function, test unboxes the predicate's answer, and accepts returns true.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface Expression extends ChainableFunction {

    @Override
    default Object applyTo(Object value, final BinaryFunction function) {
        return function.invoke(value, this);
    }

  @Override
  default boolean test(Function1 object) {
        // Throws ClassCastException if the predicate returns something other than a Boolean.
        return (boolean)object.invoke(this);
    }

    @Override
    default boolean accepts(DispatchFunction6 visitor) {
        Map entries = Registry.entries;
        return true;
    }
}
