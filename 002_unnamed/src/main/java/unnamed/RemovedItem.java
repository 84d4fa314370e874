/*
 * Wraps one Entry, which toString prints between "Removed[" and "]".
 */
package unnamed;

public final class RemovedItem {
    public final Entry item;

    public RemovedItem(Entry entry) {
        this.item = entry;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.item + "]";
    }
}
