/*
 * Iterator over exactly one string: next returns it once, and after that hasNext is false.
 */
package unnamed;

public final class SingleValueIterator extends AbstractIteratorBase {
    public boolean consumed;
    public final String value;

    public SingleValueIterator(String str) {
        super((byte) 2);
        this.value = str;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        // A second call to next fails through Errors.throwNoSuchElement. The return null runs only
        // if that helper returns normally.
        Errors.throwNoSuchElement();
        return null;
    }
}
