/*
 * Holds one int constant, MODE_NONE, set to 0 in a static initializer.
 */
package unnamed;

public abstract class Defaults3 {
    public static final int MODE_NONE;

    static {
        MODE_NONE = 0;
    }
}
