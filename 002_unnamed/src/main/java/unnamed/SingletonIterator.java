/*
 * Iterator over exactly one value. The first next returns it and sets consumed; after that,
 * hasNext is false and next goes to Errors.noSuchElement.
 */
package unnamed;

public final class SingletonIterator extends AbstractIteratorBase {
    public boolean consumed;
    public final Object value;

    public SingletonIterator(Object obj) {
        super((byte) 5);
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        Errors.noSuchElement();
        return null;
    }
}
