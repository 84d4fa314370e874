/*
 * Holds one shared SlotHolder of kind 0, created once when the class loads.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final SlotHolder DEFAULT;
    static {
        DEFAULT = new SlotHolder((byte) 0);
    }
}
