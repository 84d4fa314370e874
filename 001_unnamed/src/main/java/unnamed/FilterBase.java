/*
 * Platform Filter with an abstract check that subclasses must answer.
 */
package unnamed;

import android.widget.Filter;

public abstract class FilterBase extends Filter {

	public abstract boolean isFilterable();
}
