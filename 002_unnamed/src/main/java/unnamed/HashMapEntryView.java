/*
 * Adds nothing to EntryViewBase; it passes the map and index straight through.
 */
package unnamed;

public final class HashMapEntryView extends EntryViewBase {
    public HashMapEntryView(final HashMapBase baseNet, final int n) {
        super(baseNet, n);
    }
}
