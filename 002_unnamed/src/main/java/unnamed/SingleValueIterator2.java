/*
 * Yields value exactly once: the first next flips consumed, after which hasNext is false and
 * another next calls Errors.unreachable.
 */
package unnamed;

public final class SingleValueIterator2 extends AbstractIteratorBase {
    public boolean consumed;
    public final Object value;

    public SingleValueIterator2(final Object value) {
        super((byte) 0);
        this.value = value;
    }

    @Override
    public boolean hasNext() {

        return !this.consumed;
    }

    @Override
    public Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        } else {
            Errors.unreachable();
            return null;
        }
    }
}
