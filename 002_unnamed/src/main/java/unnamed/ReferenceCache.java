/*
 * Holds a table of weak references guarded by one lock. expungeStaleEntries walks the table's
 * control words eight slot bytes at a time and removes each occupied slot whose referent has been
 * cleared.
 */
package unnamed;

import java.lang.ref.Reference;

public final class ReferenceCache {
    public final Object lock = new Object();
    public final RefTable table = new RefTable(null);

    public final void expungeStaleEntries() {
        // Removal changes the table, so the whole scan holds the lock that other users of the
        // table share.
        synchronized (this.lock) {
            RefTable refTable = this.table;
            long[] control = refTable.control;
            // The final control word is never scanned; with three words, groups 0 and 1 are read.
            int lastGroup = control.length - 2;
            // A control array shorter than two words leaves nothing to scan.
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = control[group];
                    // Skip groups that hold no occupied slot
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Gives 8 for each group before the last and 7 for the last; at the last
                        // group the difference is 0, ~0 is -1, and -1 >>> 31 is 1.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A control byte below 0x80 marks an occupied slot
                            if ((0xffL & word) < 128L) {
                                int index = (group << 3) + slot;
                                Object key = refTable.keys[index];
                                Reference reference = (WeakRefHolder) refTable.values[index];
                                CacheEntry2 entry = (CacheEntry2) key;
                                // Only entries whose weak referent has been garbage collected are
                                // removed; live entries stay.
                                if (reference.get() == null) {
                                    refTable.removeAt(index);
                                }
                            }
                            // Moves the next slot's control byte into the low 8 bits; the sign
                            // bits shifted in are ignored because each test masks with 0xff.
                            word >>= 8;
                        }
                        // Only the last group scans fewer than 8 slots, so this ends the walk
                        // after it.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
    }
}
