/*
 * Pairs a value with its index and the source it came from; the index and value can change after
 * construction, but the source cannot.
 */
package unnamed;

public final class IndexedValue {
    public final vn source;
    public int index;

    public Object value;

    public IndexedValue(vn source, int index, Object value) {
        this.source = source;
        this.index = index;
        this.value = value;
    }
}
