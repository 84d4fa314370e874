/*
 * Iterator over exactly one value. The first next call returns it and sets consumed, after which
 * hasNext is false.
 */
package unnamed;

public final class SingleValueIterator3 extends AbstractIteratorBase {

    public final Object value;
    public boolean consumed = false;

    public SingleValueIterator3(Object value) {
        super((byte) 4);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (consumed) {
            // A second next call throws through Errors; the return after it only completes the
            // method.
            Errors.throwNoSuchElement();
            return null;
        }
        consumed = true;
        return value;
    }
}
