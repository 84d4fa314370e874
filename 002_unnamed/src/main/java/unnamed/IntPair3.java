/*
 * An immutable pair of ints, fixed by the constructor.
 */
package unnamed;

public final class IntPair3 {

    public final int first;
    public final int second;

    public IntPair3(int i, int j) {
        first = i;
        second = j;
    }
}
