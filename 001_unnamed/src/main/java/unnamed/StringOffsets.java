/*
 * Returns a string's length plus two offsets; for example "abc" with 1 and 2 gives 6.
 */
package unnamed;

public final class StringOffsets {
    public static int lengthPlus(String str, int i, int i2) {
        return str.length() + i + i2;
    }
}
