/*
 * Holds one shared WindowRunnable, built with mode 14, for reuse.
 */
package unnamed;

public abstract class SharedCodecs {
    public static final WindowRunnable CODEC = new WindowRunnable((byte) 14);
}
