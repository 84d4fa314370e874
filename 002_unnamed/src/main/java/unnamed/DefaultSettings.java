/*
 * Holds one shared Table, built once from the byte 7 when the class loads.
 */
package unnamed;

public abstract class DefaultSettings {
    public static final Table DEFAULT_SPEC;

    static {
        DEFAULT_SPEC = new Table((byte) 7);
    }
}
