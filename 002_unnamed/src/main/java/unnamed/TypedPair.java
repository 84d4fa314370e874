/*
 * Immutable holder pairing an Owner2 with a TaskCompleter; the constructor takes the owner first.
 */
package unnamed;

public final class TypedPair {

    public final TaskCompleter value;
    public final Owner2 owner2;

    public TypedPair(Owner2 owner2,
                     TaskCompleter value) {
        this.value = value;
        this.owner2 = owner2;
    }
}
