/*
 * Holds one default Typography that is built once, when the class loads.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final Typography DEFAULT = new Typography();
}
