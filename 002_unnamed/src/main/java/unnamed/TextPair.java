/*
 * Immutable holder of two strings, taken from the constructor's first and third arguments.
 */
package unnamed;

public final class TextPair {
    public final String first;
    public final String second;

    public TextPair(String str, String str2, String str3) {
        this.first = str;
        this.second = str3;
    }
}
