/*
 * Lets callers read and replace an object's ItemData through a getter and setter.
 */
package unnamed;

public interface ItemDataHolder {
    ItemData getItemData();

    void setItemData(ItemData itemData);
}
