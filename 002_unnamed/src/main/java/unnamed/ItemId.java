/*
 * Immutable BaseValue carrying a single integer id set at construction.
 */
package unnamed;

public final class ItemId extends BaseValue {
    public final int id;

    public ItemId(int id) {
        this.id = id;
    }
}
