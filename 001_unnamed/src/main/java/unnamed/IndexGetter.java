package unnamed;

/**
 * value must be an Integer, or the cast throws ClassCastException before the index error.
 */
public final class IndexGetter implements Transform {
    public final int index;

    // Always fails: reached only when the collection has no element at the index
    @Override
    public final Object apply(Object value) {
        ((Integer) value).intValue();
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.index + ".");
    }

    public IndexGetter(int index) {
        this.index = index;
    }
}
