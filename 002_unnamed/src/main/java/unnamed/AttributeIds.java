/*
 * Holds two fixed tables of attribute resource ids, shared as static arrays.
 */
package unnamed;

public abstract class AttributeIds {
	public static final int[] attrsPrimary = new int[] { 2130969991, 2130969997 };
	public static final int[] attrsSecondary = new int[] { 2130968652, 2130968653, 2130968916, 2130968917 };
}
