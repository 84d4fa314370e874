/*
 * Abstract base joining Map.Entry and Comparable, declaring no members itself.
 */
package unnamed;

import java.util.Map;

public abstract class MapEntryBase implements Map.Entry, Comparable {
}
