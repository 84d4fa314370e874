/*
 * Builds parallel keys and values lists from EntryPair items by calling create on each pair's key
 * and value in list order. Index i in both lists therefore comes from entry i.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EntryLists {
    public final List<EntryPair> entries;
    public final ArrayList keys;
    public final ArrayList values;

    public EntryLists(List<EntryPair> list) {
        this.entries = list;
        this.keys = new ArrayList(list.size());
        this.values = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            this.keys.add(list.get(i).key.create());
            this.values.add(list.get(i).value.create());
        }
    }
}
