/*
 * Adds nothing to IndexedSlotBase except exposing it as a SlotSource.
 */
package unnamed;

public final class IndexedSlot extends IndexedSlotBase implements SlotSource {

    public IndexedSlot(SlotOwner owner, int index) {
        super(owner, index);
    }
}
