/*
 * Immutable pair of two strings, set once by the constructor.
 */
package unnamed;

public final class StringPair4 {
    public final String first;
    public final String second;

    public StringPair4(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
