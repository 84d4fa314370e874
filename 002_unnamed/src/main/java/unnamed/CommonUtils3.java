/*
 * Two fixed ListHolder2 lists of key strings, shared as constants.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public abstract class CommonUtils3 {
	public static final ListHolder2 ITEMS_A = ListHolder2.of("ch", "size", "w", "style", "fFamily", "data");

	public static final ListHolder2 ITEMS_B = ListHolder2.of("shapes");

	/**
	 * Returns the attribute id i itself, not the resolved resource, when the theme resolves it to
	 * a resource, and otherwise returns the fallback i2. Attributes that resolve to inline values
	 * with no resource id also take the fallback.
	 */
	public static int resolveAttrOrDefault(Context context, int i, int i2) {
		TypedValue typedValue = new TypedValue();
		context.getTheme().resolveAttribute(i, typedValue, true);
		return typedValue.resourceId != 0 ? i : i2;
	}
}
