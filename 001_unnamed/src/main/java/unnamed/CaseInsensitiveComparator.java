/*
 * Orders AppPackageInfo objects by appName, ignoring case; any other argument type throws
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class CaseInsensitiveComparator<T> implements Comparator {
	@Override
	public final int compare(Object t1, Object t2) {
		return String.CASE_INSENSITIVE_ORDER.compare(((AppPackageInfo)t1).appName, ((AppPackageInfo)t2).appName);
	}
}
