/*
 * Contract for a chainable element that can be tested with a predicate and folded with a binary
 * operator.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Composable {

    boolean test(Function1 predicate);

    Object transform(Object value, BinaryFunction operator);

    default Composable compose(Composable other) {
        // Composing with the no-op instance returns this unchanged, so no needless wrapper is
        // created.
        if(other == NoOpModifier.INSTANCE) {
            return this;
        } else {
            return new CombinedModifier(this, other);
        }
    }
}
