/*
 * Collects an ItemSequence into a list whose form depends on size: the shared empty list, a
 * singleton list, or a new ArrayList for two or more items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;

public final class IterableUtilsKt extends PlainFae {
    public static List toList(ItemSequence sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            // The empty and one-item results are immutable; only the ArrayList result can be
            // changed by the caller.
            return Collections.singletonList(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
