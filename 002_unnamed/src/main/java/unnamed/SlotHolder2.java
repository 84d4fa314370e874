/*
 * Abstract holder for one BinaryFunction slot, fixed at construction.
 */
package unnamed;

public abstract class SlotHolder2 {
    public final BinaryFunction slot;

    public SlotHolder2(BinaryFunction slot) {
        this.slot = slot;
    }
}
