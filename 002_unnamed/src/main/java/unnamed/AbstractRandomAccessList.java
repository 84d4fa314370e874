/*
 * Abstract base for lists that adds the RandomAccess and ListMarker markers to BaseList.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends BaseList implements RandomAccess, ListMarker {
}
