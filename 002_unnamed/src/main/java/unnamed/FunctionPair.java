/*
 * An immutable pair of two ObjectFunction references, stored exactly as given.
 */
package unnamed;

public final class FunctionPair {
    public final ObjectFunction first;
    public final ObjectFunction second;

    public FunctionPair(ObjectFunction first, ObjectFunction second) {
        this.first = first;
        this.second = second;
    }
}
