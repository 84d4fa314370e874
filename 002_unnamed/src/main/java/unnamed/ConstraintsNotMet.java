/*
 * Value element holding an integer reason. Two instances are equal exactly when their reasons
 * match, and the reason itself serves as the hash code.
 */
package unnamed;

public final class ConstraintsNotMet extends ChannelElement {
	public final int reason;

	public ConstraintsNotMet(int reason) {
		this.reason = reason;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ConstraintsNotMet)) return false;

		ConstraintsNotMet that = (ConstraintsNotMet) other;
		return this.reason == that.reason;
	}

	@Override
	public final int hashCode() {
		return reason;
	}

	@Override
	public final String toString() {
		return "ConstraintsNotMet(reason=" + reason + ")";
	}
}
