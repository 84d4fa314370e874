/*
 * Immutable pair of an item list and an enabled flag; the list reference is stored as given, not
 * copied.
 */
package unnamed;

import java.util.List;

public final class ItemsResult {
	 public final List items;
	 public final boolean enabled;
	 public ItemsResult(List items, boolean enabled) {
		this.items = items;
		this.enabled = enabled;
	}
}
