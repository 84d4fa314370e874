/*
 * Passes a source map and a slot array straight to the esd constructor.
 */
package unnamed;

public final class ItemArrayWrapper extends esd {
    public ItemArrayWrapper(SourceMap sourceMap, Slot[] slots) {
        super(sourceMap, slots);
    }
}
