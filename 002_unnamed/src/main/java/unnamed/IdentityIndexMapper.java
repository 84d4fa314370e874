/*
 * Splitting iterator whose separators have zero width, so each separator ends where it starts.
 */
package unnamed;

public final class IdentityIndexMapper extends SplittingIterator {
	@Override
	public final int separatorEnd(int separatorStart) {
		return separatorStart;
	}

	public IdentityIndexMapper(Logger2 splitter, CharSequence toSplit) {
		super(splitter, toSplit);
	}
}
