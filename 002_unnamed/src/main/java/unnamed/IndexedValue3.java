/*
 * Pairs an index and an extra object with the integer that ValueHolder9 stores.
 */
package unnamed;

public final class IndexedValue3 extends ValueHolder9 {
    public IndexedValue3(int index, int value1, Object value2) {
        super(value1);
        this.value2 = value2;
        this.index = index;
    }

    public final Object value2;
    public final int index;
}
