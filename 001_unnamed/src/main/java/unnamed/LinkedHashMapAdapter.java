/*
 * ValueAdapter for LinkedHashMap values. It creates empty maps, casts inputs, iterates entry sets
 * and reports sizes. For the entries it exposes an EntryAdapter built from dut.驐 and the node's
 * own entry adapter.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkedHashMapAdapter<K, V> extends ValueAdapter {
    public final EntryAdapter entryAdapter;

    public LinkedHashMapAdapter(ValueNode nodeContext) {
        super(nodeContext);
        dut stringSerializer = dut.鬤;
        this.entryAdapter = new EntryAdapter(dut.驐, nodeContext.getEntryAdapter());
    }

    @Override // unnamed.ValueAdapter
    public final int sizeOf(Object obj) {
        // Reports twice the entry count, so a map with 3 entries gives 6.
        return ((LinkedHashMap) obj).size() * 2;
    }

    @Override // unnamed.ValueAdapter
    public final Iterator iterator(Object obj) {
        // Iterates entries in the map's own iteration order; for a LinkedHashMap that is insertion
        // order.
        return ((Map) obj).entrySet().iterator();
    }

    @Override // unnamed.ValueAdapter
    public final Object newEmpty() {
        return new LinkedHashMap();
    }

    @Override // unnamed.ValueAdapter
    public final Object cast(Object obj) {
        // Anything that is not a LinkedHashMap throws ClassCastException here.
        return (LinkedHashMap) obj;
    }

    @Override // unnamed.ValueAdapter
    public final ClassMetadata getEntryAdapter() {
        return this.entryAdapter;
    }
}
