/*
 * Holds one single-element int array constant, shared as a static field.
 */
package unnamed;

public abstract class AttrIds {
	public static final int[] attrs = {2130969092};
}
