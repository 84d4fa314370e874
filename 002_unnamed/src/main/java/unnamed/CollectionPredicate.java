/*
 * Boolean function object over a captured collection whose behavior is picked by the mode byte.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {
    public final Collection collection;
    public final byte mode;

    public CollectionPredicate(Collection collection, byte b) {
        this.mode = b;
        this.collection = collection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = -16410 - 31458;
        boolean contains;
        byte b = this.mode;
        Collection it = this.collection;
        // Modes 0 and 1 both test whether the argument is in the collection; any other mode treats
        // the argument as a List, removes from it every element not in the collection, and returns
        // whether that list changed.
        switch (b) {
            case 0:
                contains = it.contains(obj);
                break;
            case 1:
                contains = it.contains(obj);
                break;
            default:
                contains = ((List) obj).retainAll(it);
                break;
        }
        return Boolean.valueOf(contains);
    }
}
