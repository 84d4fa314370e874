/*
 * Abstract base holding an IdSet, a long id, an int slot and a flag. At construction a non-zero id
 * gets a slot from ewh.驐.allocate under the ewh.顴 lock, and 鱕 passes that slot to ewh.糷 once and
 * resets it to -1. 躠 and 鸑 put an instance into the holder ewh.闥. Subclasses supply 黲, 驂 and ص,
 * while the default write paths reject changes with IllegalStateException.
 */
package unnamed;

public abstract class ejs {
    public IdSet グ;

    public long 闥;
    public int 顴;
    public boolean 驂;

    /**
     * Overwrites the holder without returning what it held, unlike 躠.
     */
    public static void 鸑(ejs snapshot) {
        ewh.闥.set(snapshot);
    }

    public abstract ejs 黲(ObjectFunction objectFunction);

    public abstract void 驂();

    public abstract ObjectFunction ص();

    /**
     * Under the ewh.顴 lock, 闥 updates ewh.ص with this id before 蘼 runs, which by default calls 鱕.
     */
    public final void グ() {
        synchronized (ewh.顴) {
            闥();
            蘼();
        }
    }

    public int 矘() {
        return 0;
    }

    public boolean 瓘() {
        return false;
    }

    public ObjectFunction 臠() {
        int i = -5 - 31858;
        return null;
    }

    /**
     * Calling this on a type that does not override it always throws.
     */
    public void 糷(int i) {
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    public void 蘩(IdSet idSet) {
        this.グ = idSet;
    }

    public void 蘼() {
        鱕();
    }

    public void 蠵(WritableRecord record) {
        ParamConverter paramConverter = ewh.グ;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    public void 讟(long j) {
        this.闥 = j;
    }

    public void 闥() {
        ewh.ص = ewh.ص.withId(驐());
    }

    public IdSet 顴() {
        return this.グ;
    }

    public long 驐() {
        return this.闥;
    }

    public void 鷦() {
    }

    /**
     * Id 0 gets no slot and leaves the slot at -1.
     */
    public ejs(long j, IdSet idSet) {
        this.グ = idSet;
        this.闥 = j;
        ParamConverter paramConverter = ewh.グ;
        int i;
        if (j != 0) {
            // Takes the lowest id of the root set, falling back to this snapshot's own id.
            IdSet root = 顴();
            long base = root.processFlag;
            long[] ids = root.usageTotal;
            if (ids != null) {
                j = ids[0];
            } else {
                long lowBits = root.currentConfig;
                // Example: base 100 and low bits 0b1000 give 103; with low bits 0 and high bits
                // 0b10 the result is 100 + 64 + 1 = 165; with no bits set j keeps the own id.
                if (lowBits != 0) {
                    j = Long.numberOfTrailingZeros(lowBits) + base;
                } else {
                    long highBits = root.configChanges;
                    if (highBits != 0) {
                        base += 64;
                        j = Long.numberOfTrailingZeros(highBits) + base;
                    }
                }
            }
            synchronized (ewh.顴) {
                i = ewh.驐.allocate(j);
            }
        } else {
            i = -1;
        }
        this.顴 = i;
    }

    public final ejs 躠() {
        AdRequestTask adRequestTask = ewh.闥;
        ejs snapshot = (ejs) adRequestTask.get();
        // The previous holder value is returned, so the caller can put it back later with 躠 or 鸑.
        adRequestTask.set(this);
        return snapshot;
    }

    public final void 鱕() {
        int i = this.顴;
        // A negative slot means none is held, so repeated calls pass the slot to ewh.糷 at most
        // once.
        if (i >= 0) {
            ewh.糷(i);
            this.顴 = -1;
        }
    }

    public void 攮() {
        AbstractWriter.fail();
        throw null;
    }

    public void 鷛() {
        int i = -1675354903 - -1084480636;
        AbstractWriter.fail();
        throw null;
    }
}
