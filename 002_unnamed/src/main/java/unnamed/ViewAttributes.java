/*
 * Holds one shared array of nine integer attribute ids; being public, the array can be changed by
 * any caller.
 */
package unnamed;

public abstract class ViewAttributes {
    public static final int[] attributeIds = {16842948, 16842964, 2130968803, 2130969180, 2130969850, 2130969915, 2130970017, 2130970066, 2130970067};
}
