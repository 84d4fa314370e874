/*
 * Orders items by primaryOrder and then by secondaryOrder; label and key are carried along but
 * never affect the ordering.
 */
package unnamed;

public final class SortKey implements Comparable {
    public final String key;
    public final String label;
    public final int primaryOrder;
    public final int secondaryOrder;

    public SortKey(int primaryOrder, int secondaryOrder, String label, String key) {
        this.primaryOrder = primaryOrder;
        this.secondaryOrder = secondaryOrder;
        this.label = label;
        this.key = key;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Returns the difference of the order values. For example, (2,5) against (2,1) gives 0 and
        // then 4, so the first item sorts after the second.
        SortKey other = (SortKey) obj;
        int diff = this.primaryOrder - other.primaryOrder;
        if (diff == 0) {
            return this.secondaryOrder - other.secondaryOrder;
        }
        return diff;
    }
}
