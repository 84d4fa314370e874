package unnamed;

import java.util.Iterator;

/**
 * Lazily yields chunks of up to 4000 characters from toSplit, trimming separator characters at
 * both ends of each chunk.
 */
public abstract class SplittingIterator implements Iterator {
	// states: 1 ready, 2 not ready, 3 done, 4 failed
	public int state = 2;

	/** The input sequence to split. */
	public final CharSequence toSplit;
	/** The omitEmptyStrings setting. */
	public final boolean omitEmptyStrings;
	/** The trimmer. */
	public final UtilityBase trimmer;

	/**
	 * Returns the position where the next chunk starts, given the end of the current chunk.
	 */
	public int separatorEnd(int separatorPosition) {
		return separatorPosition + 1;
	}

	/**
	 * Returns the end of the chunk that starts at {@code index}, or -1 if the rest of the input is
	 * not longer than one chunk.
	 */
	public int chunkEnd(int index) {
		// With length 9000, index 0 gives 4000, while index 8002 gives -1 because 12002 is not
		// below 9000, so the last chunk runs to the end.
		int nextChunkStart = index + 4000;
		return (nextChunkStart < toSplit.length()) ? nextChunkStart : -1;
	}

	/**
	 * The number of splits remaining.
	 */
	public int remainingSplits;

	public SplittingIterator(Logger2 splitter, CharSequence toSplit) {
		this.trimmer = (UtilityBase) splitter.trimmer;
		this.omitEmptyStrings = splitter.omitEmptyStrings;
		this.remainingSplits = splitter.limit;
		this.toSplit = toSplit;
	}

	/** Position within {@link #toSplit}. */
	public int offset = 0;

	@Override
	public final boolean hasNext() {
		// State 4 persists only if an exception escaped an earlier hasNext, so every later call
		// reports illegal state.
		if (state == 4) {
			JavaCompat.throwIllegalState();
			return false;
		}
		int ordinal = EnumOrdinals.ordinal(state);
		if (ordinal == 0) {
			return true;
		}
		if (ordinal == 2) {
			return false;
		}
		// Set before searching so an exception thrown mid-search leaves the iterator failed
		// instead of half-advanced.
		state = 4; // tentatively
		int start = offset;
		String result;

		while (true) {
			if (offset == -1) {
				// no more input
				state = 3;
				result = null;
				break;
			}
			int end = chunkEnd(offset);

			if (end == -1) {
				end = toSplit.length();
				offset = -1;
			} else {
				offset = separatorEnd(end);
			}
			// An empty chunk at the start position is skipped by moving one character on; stepping
			// past the end marks the input exhausted.
			if (offset == start) {
				offset++;
				if (offset > toSplit.length()) {
					offset = -1;
				}
				continue;
			}

			while (start < end && trimmer.isSeparator(toSplit.charAt(start))) {
				start++;
			}
			while (end > start && trimmer.isSeparator(toSplit.charAt(end - 1))) {
				end--;
			}

			// With omitEmptyStrings, a chunk that trims to nothing is dropped and the search
			// restarts at the next offset.
			if (omitEmptyStrings && start == end) {
				// Keep looking
				start = offset;
				continue;
			}

			// remainingSplits counts down; at 1 the final piece takes all remaining input instead
			// of stopping at chunkEnd.
			if (remainingSplits == 1) {
				// the last allowed split takes all remaining input
				end = toSplit.length();
				offset = -1;

				// Trim only once
				while (end > start && trimmer.isSeparator(toSplit.charAt(end - 1))) {
					end--;
				}
			} else {
				remainingSplits--;
			}
			result = toSplit.subSequence(start, end).toString();
			break;
		}

		nextString = result;
		// State is 3 only when the input ran out, which is exactly when result is null.
		if (state != 3) {
			state = 1;
			return true;
		}
		return false;
	}

	public String nextString;

	@Override
	public final Object next() {
		if (!hasNext()) {
			Assertions.throwNoSuchElement();
			return null;
		}
		// Back to not ready, so the next hasNext computes a fresh chunk.
		state = 2;
		String result = nextString;
		nextString = null;
		return result;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}
}
