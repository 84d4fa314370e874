/*
 * When the class loads, sets DEFAULT_FLAGS to zero and calls Logger7.createTag once, ignoring its
 * result.
 */
package unnamed;

public abstract class DefaultsHolder2 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Logger7.createTag("");
    }
}
