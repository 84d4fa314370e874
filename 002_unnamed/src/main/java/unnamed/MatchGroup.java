/*
 * Holds a matched string and its range, with equality over both fields and a hash that combines
 * them.
 */
package unnamed;

public final class MatchGroup {
	public final String value;
	public final IntRange range;

	public MatchGroup(String value, IntRange range) {
		this.value = value;
		this.range = range;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof MatchGroup) {
				MatchGroup matchGroup = (MatchGroup) other;
				if (!this.value.equals(matchGroup.value) || !this.range.equals(matchGroup.range)) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Multiplies value's hash by 31 and adds range's hash, which matches equals because both
		// use the same two fields.
		return this.range.hashCode() + (this.value.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
	}
}
