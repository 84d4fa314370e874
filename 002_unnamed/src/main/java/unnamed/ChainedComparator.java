/*
 * Orders items by a first comparator and breaks ties with a second one.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
    public final ProviderComparator first;
    public final ProviderComparator second;

    public ChainedComparator(ProviderComparator providerComparator, ProviderComparator providerComparator2) {
        this.first = providerComparator;
        this.second = providerComparator2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The second comparator is used only on a tie: if the first returns -1 the result is -1,
        // and if it returns 0 the second decides.
        int compare = this.first.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        return this.second.compare(obj, obj2);
    }
}
