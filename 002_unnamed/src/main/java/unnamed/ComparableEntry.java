/*
 * Abstract map entry that is also Comparable, declaring no members of its own.
 */
package unnamed;

import java.util.Map;

public abstract class ComparableEntry
        implements Map.Entry,
        Comparable {
}
