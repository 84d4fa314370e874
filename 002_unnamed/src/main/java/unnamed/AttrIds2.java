/*
 * Holds a fixed array of twelve integer attribute ids in ascending order.
 */
package unnamed;

public abstract class AttrIds2 {
    public static final int[] ATTR_IDS = {16842948, 16842987, 16842993, 2130969175, 2130969176, 2130969177, 2130969178,
            2130969179, 2130969424, 2130969930, 2130970018, 2130970039};
}
