/*
 * Holds DEFAULT, a constant index of 0 set at class load.
 */
package unnamed;

public abstract class DefaultIndex {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new IndexState(0);
    }
}
