/*
 * Immutable record of a list, a start position, a count and a label. The constructor stores the
 * list reference itself, so later changes to the list show through.
 */
package unnamed;

import java.util.ArrayList;

public final class TaggedList implements TaggedEntry
{
    public final ArrayList items;
    public final int start;
    public final int count;
    public final String label;
    
    public TaggedList(final ArrayList items, final int start, final int count, final String label) {
        this.items = items;
        this.start = start;
        this.count = count;
        this.label = label;
        int n = -444399616 - -30474;
    }
}
