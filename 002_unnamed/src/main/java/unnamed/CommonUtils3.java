/*
 * Two fixed ListHolder2 lists of key strings, shared as constants.
 */
package unnamed;

public abstract class CommonUtils3 {
	public static final ListHolder2 ITEMS_A = ListHolder2.of("ch", "size", "w", "style", "fFamily", "data");

	public static final ListHolder2 ITEMS_B = ListHolder2.of("shapes");
}
