/*
 * Final SlotHolder2 that only forwards its slot function to the base constructor.
 */
package unnamed;

public final class ThemedSlotHolder extends SlotHolder2 {
    public ThemedSlotHolder(BinaryFunction slot) {
        super(slot);
    }
}
