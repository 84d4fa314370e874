/*
 * Collects ints in a list and refuses additions once it holds 256 entries.
 */
package unnamed;

import java.util.ArrayList;

public final class BoundedIntList {
    public final ArrayList items = new ArrayList<>(1);

    public BoundedIntList() {
        int n = 1868342203 - 4973;
    }

    /**
     * The size check and the add happen together under the instance lock; at 256 items the value
     * is dropped and false is returned.
     */
    public final boolean addIfRoom(int n) {
        synchronized (this) {
            ArrayList list = this.items;
            if (list.size() < 256) {
                list.add(Integer.valueOf(n));
                return true;
            }
        }
        return false;
    }
}
