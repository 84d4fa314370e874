/*
 * Pairs a name with a list of items, both fixed at construction. The list is stored as given, so
 * later changes to it are visible through items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {
    public NamedList(final String name, final List list) {
        this.name = name;
        this.items = list;
    }

    public final String name;

    public final List items;

    /**
     * Always 0, being set once in the static block.
     */
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        Collections.unmodifiableList(new ArrayList());
    }
}
