/*
 * A List that also exposes a separate list of items and a metadata object.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List {
    List getItems();

    Object getMetadata();
}
