/*
 * Extends BaseHolder with one mutable int index.
 */
package unnamed;

public final class IndexedHolder extends BaseHolder {

    public int index;

    public IndexedHolder(AnalyticsImpl manager) {
        super(manager);
    }

}
