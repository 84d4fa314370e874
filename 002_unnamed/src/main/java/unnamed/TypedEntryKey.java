/*
 * Wraps a Function1 and acts as both a TypedKey and a TypedEntry whose key is the wrapped
 * function. The kind byte only picks the cast: 0 to 3 treat the delegate as a
 * CaseDispatchFunction, 4 to 6 as a DispatchingFunction, and any other value as an
 * ActionDispatcher. Equality, hashing, accept and key all go to that delegate.
 */
package unnamed;

public final class TypedEntryKey implements TypedKey, TypedEntry {
    public final byte kind;
    public final Function1 delegate;

    public TypedEntryKey(Function1 function1, byte by) {
        // The delegate must be of the type its kind selects, or every method throws
        // ClassCastException.
        this.kind = by;
        this.delegate = function1;
    }

    @Override
    public final boolean equals(Object object) {
        Function1 function1 = this.delegate;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Equality compares the delegate by identity with the other object's key().
                // Wrappers of kind 1 and kind 3 around the same function are therefore equal, and
                // the other object must implement both interfaces.
                return object instanceof TypedKey && object instanceof TypedEntry
                        && (CaseDispatchFunction) function1 == ((TypedEntry) object).key();
            case 4:
            case 5:
            case 6:
                return object instanceof TypedKey && object instanceof TypedEntry
                        && (DispatchingFunction) function1 == ((TypedEntry) object).key();
            default:
                return object instanceof TypedKey && object instanceof TypedEntry
                        && (ActionDispatcher) function1 == ((TypedEntry) object).key();
        }
    }

    @Override
    public final int hashCode() {
        Function1 function1 = this.delegate;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Hashing the same delegate keeps hashCode consistent with equals.
                return ((CaseDispatchFunction) function1).hashCode();
            case 4:
            case 5:
            case 6:
                return ((DispatchingFunction) function1).hashCode();
            default:
                return ((ActionDispatcher) function1).hashCode();
        }
    }

    @Override
    public final void accept(Object object) {
        Function1 function1 = this.delegate;
        // Any result returned by the delegate's invoke is discarded.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3: {
                ((CaseDispatchFunction) function1).invoke(object);
                return;
            }
            case 4:
            case 5:
            case 6: {
                ((DispatchingFunction) function1).invoke(object);
                return;
            }
            default: {
                ((ActionDispatcher) function1).invoke(object);
                return;
            }
        }
    }

    @Override
    public final MarkerInterface key() {
        Function1 function1 = this.delegate;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return (CaseDispatchFunction) function1;
            case 4:
            case 5:
            case 6:
                return (DispatchingFunction) function1;
            default:
                return (ActionDispatcher) function1;
        }
    }
}
