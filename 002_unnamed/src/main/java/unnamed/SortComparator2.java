/*
 * Comparator over PackageInfo2 items that looks up each package in store and orders by the value
 * sortMode selects: total, cache, data or code size, or label. Size flags come from SizeOptions on
 * every comparison. The raw result passes through applyOrder, and a zero falls back to the base
 * comparator.
 */
package unnamed;

public final class SortComparator2 extends BaseSortComparator {
	public final byte sortMode;

	public final SelectableListFragment store;

	public SortComparator2(final SelectableListFragment store, final byte sortMode) {
		this.sortMode = sortMode;
		this.store = store;
		super();
	}

	@Override
	public final int compare(final Object left, final Object right) {
		// Every mode delegates to compareItems, where the mode-specific work happens.
		switch (this.sortMode) {
		case 0:
			return compareItems((PackageInfo2) left, (PackageInfo2) right);
		case 1:
			return compareItems((PackageInfo2) left, (PackageInfo2) right);
		case 2:
			return compareItems((PackageInfo2) left, (PackageInfo2) right);
		case 3:
			return compareItems((PackageInfo2) left, (PackageInfo2) right);
		default:
			return compareItems((PackageInfo2) left, (PackageInfo2) right);
		}
	}

	@Override
	public final int compareItems(final PackageInfo2 left, final PackageInfo2 right) {
		byte sortMode = this.sortMode;
		// Used when the right item has no cache info; a missing left entry also counts as 0, so
		// unmeasured apps compare as empty.
		long fallback = 0L;
		SelectableListFragment store = this.store;
		switch (sortMode) {
		case 0: {
			boolean external = SizeOptions.includeExternal;
			AppCacheInfo leftInfo = store.getCacheInfo(left.packageName);
			long leftSize = leftInfo != null ? leftInfo.totalSize(external) : 0L;
			AppCacheInfo rightInfo = store.getCacheInfo(right.packageName);
			// Right's size is passed first and left's second, the reverse of the order
			// compareItems received them in.
			int result = applyOrder(NumberUtils.compareLongs(
					rightInfo != null ? rightInfo.totalSize(external) : fallback, leftSize));
			return result == 0 ? super.compareItems(left, right) : result;
		}
		case 1: {
			boolean external = SizeOptions.includeExternal;
			// Cache size depends on both the external and the media flag.
			boolean media = SizeOptions.includeMedia;
			AppCacheInfo leftInfo = store.getCacheInfo(left.packageName);
			long leftSize = leftInfo != null ? leftInfo.cacheSize(external, media) : 0L;
			AppCacheInfo rightInfo = store.getCacheInfo(right.packageName);
			int result = applyOrder(NumberUtils.compareLongs(
					rightInfo != null ? rightInfo.cacheSize(external, media) : fallback, leftSize));
			return result == 0 ? super.compareItems(left, right) : result;
		}
		case 2: {
			boolean external = SizeOptions.includeExternal;
			AppCacheInfo leftInfo = store.getCacheInfo(left.packageName);
			long leftSize = leftInfo != null ? leftInfo.dataSize(external) : 0L;
			AppCacheInfo rightInfo = store.getCacheInfo(right.packageName);
			int result = applyOrder(NumberUtils.compareLongs(
					rightInfo != null ? rightInfo.dataSize(external) : fallback, leftSize));
			return result == 0 ? super.compareItems(left, right) : result;
		}
		case 3: {
			AppCacheInfo leftInfo = store.getCacheInfo(left.packageName);
			String rightLabel = "";
			String leftLabel;
			// A missing entry or null label becomes the empty string, so such items tie with each
			// other and fall to the base ordering.
			if (leftInfo == null || (leftLabel = leftInfo.label) == null) {
				leftLabel = "";
			}
			AppCacheInfo rightInfo = store.getCacheInfo(right.packageName);
			if (rightInfo != null) {
				String label = rightInfo.label;
				if (label != null) {
					rightLabel = label;
				}
			}
			// Compares case-insensitively with right first: left "apple" and right "Banana" give a
			// positive value before applyOrder, placing apple after Banana.
			int result = applyOrder(rightLabel.compareToIgnoreCase(leftLabel));
			return result == 0 ? super.compareItems(left, right) : result;
		}
		default: {
			boolean external = SizeOptions.includeExternal;
			AppCacheInfo leftInfo = store.getCacheInfo(left.packageName);
			long leftSize = leftInfo != null ? leftInfo.codeSize(external) : 0L;
			AppCacheInfo rightInfo = store.getCacheInfo(right.packageName);
			int result = applyOrder(NumberUtils.compareLongs(
					rightInfo != null ? rightInfo.codeSize(external) : fallback, leftSize));
			return result == 0 ? super.compareItems(left, right) : result;
		}
		}
	}
}
