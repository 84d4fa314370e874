/*
 * Holds a mutable name, alongside a shared static ObjectPool field for this type.
 */
package unnamed;

public final class ItemData {
    public String name;
    public static ObjectPool<ItemData> creator;
}
