/*
 * Holds one shared table from small integer keys to integer values, filled once by the static
 * initializer when the class loads and read through the public attributeMap field.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class AttributeKeyMap {
    public static final SparseIntArray attributeMap = new SparseIntArray();

    static {
        // Keys arrive out of ascending order, and append still keeps them sorted. For example
        // get(11) gives 2, and an unlisted key gives 0.
        attributeMap.append(0, 1);
        attributeMap.append(11, 2);
        attributeMap.append(7, 4);
        attributeMap.append(8, 5);
        attributeMap.append(9, 6);
        attributeMap.append(1, 19);
        attributeMap.append(2, 20);
        attributeMap.append(5, 7);
        attributeMap.append(18, 8);
        attributeMap.append(17, 9);
        attributeMap.append(15, 10);
        attributeMap.append(13, 12);
        attributeMap.append(12, 13);
        attributeMap.append(6, 14);
        attributeMap.append(3, 15);
        attributeMap.append(4, 16);
        attributeMap.append(10, 17);
        attributeMap.append(14, 18);
    }
}
