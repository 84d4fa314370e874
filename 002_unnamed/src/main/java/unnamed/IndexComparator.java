/*
 * Orders TextLine objects by the int the resolver returns for each line's index. Kinds 0 and 1
 * sort ascending, while kind 2 and every other kind swap the operands and sort descending. The
 * resolver is called once per operand on each comparison.
 */
package unnamed;

import java.util.Comparator;

public final class IndexComparator implements Comparator {
    public final byte kind;
    /**
     * Its result for a line's index is the only sort key; the lines themselves are never compared.
     */
    public final androidx.compose.foundation.lazy.layout.exu resolver;

    public IndexComparator(androidx.compose.foundation.lazy.layout.exu resolver, byte b2) {
        this.kind = b2;
        this.resolver = resolver;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((Comparable) Integer.valueOf(this.resolver.グ(((TextLine) obj).index))).compareTo(Integer.valueOf(this.resolver.グ(((TextLine) obj2).index)));
            case 1:
                return ((Comparable) Integer.valueOf(this.resolver.グ(((TextLine) obj).index))).compareTo(Integer.valueOf(this.resolver.グ(((TextLine) obj2).index)));
            case 2:
                return ((Comparable) Integer.valueOf(this.resolver.グ(((TextLine) obj2).index))).compareTo(Integer.valueOf(this.resolver.グ(((TextLine) obj).index)));
            default:
                return ((Comparable) Integer.valueOf(this.resolver.グ(((TextLine) obj2).index))).compareTo(Integer.valueOf(this.resolver.グ(((TextLine) obj).index)));
        }
    }
}
