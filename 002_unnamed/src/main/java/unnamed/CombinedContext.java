/*
 * Immutable linked context: each node pairs an older left context with one newer element, and
 * chains are built by nesting nodes through left. get searches from the newest element towards the
 * oldest. fold visits elements from oldest to newest. minusKey rebuilds only the part of the chain
 * above the removed element. equals treats two chains as equal when they have the same length and
 * every element of one is found under its key in the other.
 */
package unnamed;

import java.io.Serializable;

public final class CombinedContext implements CancellableJob, Serializable
{
    /**
     * Either another CombinedContext or, at the end of the chain, a single context. equals casts
     * that final non-combined left to LookupKeyed.
     */
    public final CancellableJob left;
    public final LookupKeyed element;

    public CombinedContext(final CancellableJob left, final LookupKeyed element) {
        this.left = left;
        this.element = element;
    }
    
    /**
     * Counts elements by starting at 2 (this element plus the non-combined tail) and adding one
     * for each nested node. For example, CombinedContext(CombinedContext(a, b), c) walks one
     * nested level and returns 3.
     */
    private final int size() {
        int n = 2;
        CombinedContext combinedContext = this;
        while (true) {
            CombinedContext combinedContext2;
            if (combinedContext.left instanceof CombinedContext) {
                combinedContext2 = (CombinedContext)combinedContext.left;
            }
            else {
                combinedContext2 = null;
            }
            if (combinedContext2 == null) {
                return n;
            }
            combinedContext = combinedContext2;
            ++n;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof CombinedContext) {
                final CombinedContext combinedContext2 = (CombinedContext)o;
                // The length check is needed because the loop only tests that this chain's
                // elements appear in the other chain. Without it, a longer other chain that holds
                // extra elements would compare equal.
                if (combinedContext2.size() == this.size()) {
                    CombinedContext combinedContext3 = this;
                    while (true) {
                        final LookupKeyed element = combinedContext3.element;
                        if (!CommonUtils.equalsNullSafe(combinedContext2.get(element.getKey()), element)) {
                            break;
                        }
                        final CancellableJob left = combinedContext3.left;
                        if (!(left instanceof CombinedContext)) {
                            // The tail is reached. Its key lookup in the other chain decides the
                            // result, after every nested element has already matched.
                            return CommonUtils.equalsNullSafe(combinedContext2.get(((LookupKeyed)left).getKey()), (LookupKeyed)left);
                        }
                        combinedContext3 = (CombinedContext)left;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object fold(final Object o, final BinaryFunction binaryFunction) {
        // left is folded first, so the accumulator sees the oldest element first and this node's
        // element last.
        return binaryFunction.invoke(this.left.fold(o, binaryFunction), (Object)this.element);
    }

    @Override
    public final LookupKeyed get(final ContextKey contextKey) {
        CombinedContext combinedContext = this;
        while (true) {
            // The first non-null match while walking leftward wins, so a newer element is found
            // before any older one further down the chain.
            final LookupKeyed value = combinedContext.element.get(contextKey);
            if (value != null) {
                return value;
            }
            final CancellableJob left = combinedContext.left;
            if (!(left instanceof CombinedContext)) {
                return left.get(contextKey);
            }
            combinedContext = (CombinedContext)left;
        }
    }

    @Override
    public final int hashCode() {
        // Recursive sum of the left hash and the element hash. Because addition ignores order,
        // chains holding the same elements in a different order hash alike, which agrees with
        // equals.
        return this.left.hashCode() + this.element.hashCode();
    }

    @Override
    public final CancellableJob minusKey(final ContextKey contextKey) {
        final LookupKeyed element = this.element;
        final LookupKeyed value = element.get(contextKey);
        final CancellableJob left = this.left;
        CancellableJob cancellableJob;
        // When this node's own element answers the key, dropping it leaves left unchanged. Nodes
        // further down are not searched.
        if (value != null) {
            cancellableJob = left;
        } else {
            final CancellableJob minusKey = left.minusKey(contextKey);
            // If left is the same object after removal, the key was absent, and returning this
            // avoids allocating a new node.
            if (minusKey == left) {
                cancellableJob = this;
            }
            else if (minusKey == EmptyCoroutineContext.INSTANCE) {
                // If only this element remains, it is returned by itself instead of being wrapped
                // in a node with an empty context.
                cancellableJob = (CancellableJob)element;
            }
            else {
                cancellableJob = new CombinedContext(minusKey, element);
            }
        }
        return cancellableJob;
    }

    @Override
    public final CancellableJob plus(final CancellableJob cancellableJob) {
        return ChangeTracker.combine(this, cancellableJob);
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder("[");
        // The text is built by folding the chain from oldest to newest with a ByteCode accumulator
        // and is wrapped in square brackets.
        return AnchorTypeUtil.wrapWith(append, (String)this.fold("", new ByteCode((byte) 0)), ']');
    }
}
