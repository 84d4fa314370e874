/*
 * Merges java.util.List with Marker2 into one raw-typed list type.
 */
package unnamed;

import java.util.List;

public interface MarkerList extends List, Marker2 {
}
