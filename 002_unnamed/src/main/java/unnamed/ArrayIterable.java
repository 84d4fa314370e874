/*
 * Gives a byte-coded choice between two iteration strategies over a stored source. Kind 0 walks an
 * object array, and any other kind walks the matches of a sequence source.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterable implements Iterable, ChildCollection {

    public final Object source;

    public final byte kind;

    public ArrayIterable(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        // A new iterator is built on every call, so separate loops over the same instance never
        // share a position.
        byte kind = this.kind;
        Object source = this.source;
        Iterator result;

        switch(kind) {
            case 0:
                result = (Iterator)(new ElementIterator2((Object[])source, (byte)1));
                break;
            default:
                // Every nonzero kind lands here, so the source must be a SequenceSource or the
                // cast fails.
                result = (Iterator)(new RegexMatchIterator((SequenceSource)source));
        }
        return result;
    }
}
