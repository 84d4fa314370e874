/*
 * Holds one shared SlotHolder, built once at class load from ServerTokenHolder.flagSettings with
 * the argument 6.
 */
package unnamed;

public final class ExecutorHolder {
    public static final SlotHolder EXECUTOR;

    static {
        TaggedHolder o = ServerTokenHolder.flagSettings;
        EXECUTOR = new SlotHolder(o, 6);
    }
}
