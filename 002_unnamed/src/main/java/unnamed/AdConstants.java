/*
 * Holds a shared kind-29 Callback4 exposed as DEFAULT_WRITER.
 */
package unnamed;

public abstract class AdConstants {

    public static final Callback4 DEFAULT_WRITER = new Callback4((byte) 29);

    static {
        int unused = Utils.NO_FLAGS;
    }
}
