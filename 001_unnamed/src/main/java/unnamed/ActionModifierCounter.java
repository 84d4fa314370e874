/*
 * Counts ActionModifier elements in a fold: each call adds one to the integer accumulator when the
 * element is an ActionModifier, and otherwise returns the count unchanged.
 */
package unnamed;

import java.util.function.BiFunction;
import androidx.glance.action.ActionModifier;

public final class ActionModifierCounter implements BiFunction {
    @Override
    public final Object apply(Object acc, Object element) {
        int count = (Integer) acc;
        return element instanceof ActionModifier ? count + 1 : count;
    }
}
