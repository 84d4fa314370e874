/*
 * Lets a sorting caller assign an item its index and the sort order to use.
 */
package unnamed;

public interface SortableIndex {
    void setIndex(int index);

    void setComparator(Sorting.SortOrder order);
}
