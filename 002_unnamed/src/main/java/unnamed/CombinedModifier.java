/*
 * Joins two Composables so that tests and folds visit outer first and then inner. test needs both
 * to pass and stops at the outer one if it fails. foldIn feeds the result of folding outer into
 * the fold of inner. equals compares the parts position by position, so swapping two different
 * parts gives an unequal value. toString folds into a StringBuilder and wraps the result in
 * brackets.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Chains two {@link Composable}s; {@code outer} is applied before {@code inner}.
 */
public final class CombinedModifier implements Composable {
    public final Composable outer;
    public final Composable inner;

    public CombinedModifier(final Composable outer, final Composable inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public final boolean test(final Function1 predicate) {
        return outer.test(predicate) && inner.test(predicate);
    }

    @Override
    public final Object foldIn(final Object initial, final BinaryFunction operation) {
        final Object folded = outer.foldIn(initial, operation);
        return inner.foldIn(folded, operation);
    }

    @Override
    public final boolean equals(final Object other) {
        if (other instanceof CombinedModifier) {
            final CombinedModifier otherModifier = (CombinedModifier) other;
            if (outer.equals(otherModifier.outer) && Equality.areEqual(inner, otherModifier.inner)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The inner hash is weighted by 31: inner hash 1 and outer hash 2 give 33.
        return inner.hashCode() * 31 + outer.hashCode();
    }

    @Override
    public final String toString() {
        return ((StringBuilder) foldIn(new StringBuilder("["), new FoldOperation((byte) 2))).append("]").toString();
    }
}
