/*
 * Holds one numbered bucket of entries for a BucketGroup, starting with an empty list.
 */
package unnamed;

import java.util.ArrayList;

public final class EntryBucket {
    public final BucketGroup owner;

    public final int index;
    public final ArrayList entries;

    public EntryBucket(BucketGroup owner, int i) {
        this.owner = owner;
        this.index = i;
        this.entries = new ArrayList();
    }
}
