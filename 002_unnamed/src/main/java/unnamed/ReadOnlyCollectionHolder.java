/*
 * Holds one shared ReadOnlyCollection2, built once by SlotConstants.create at class load.
 */
package unnamed;

public abstract class ReadOnlyCollectionHolder {
    public static final ReadOnlyCollection2 DEFAULT = SlotConstants.create();
}
