/*
 * A List that also offers getItems, which returns an untyped Object.
 */
package unnamed;

import java.util.List;

public interface IterableList extends List {
    Object getItems();
}
