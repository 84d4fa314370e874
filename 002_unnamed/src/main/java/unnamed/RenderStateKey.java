/*
 * Value object whose equality and hash cover all seven fields, with weights compared by content
 * rather than by identity.
 */
package unnamed;

import java.util.Arrays;

public final class RenderStateKey {
	public final long key1;
	public final long fromId;
	public final long key2;
	public final float[] weights;
	public final long version;
	public final long toId;
	public final BaseEvent extra;

	public RenderStateKey(final long fromId, final long toId, final long key1, final long key2, final long version, final float[] weights, final BaseEvent extra) {
		this.fromId = fromId;
		this.toId = toId;
		this.key1 = key1;
		this.key2 = key2;
		this.version = version;
		this.weights = weights;
		this.extra = extra;
	}

	@Override
	public final boolean equals(final Object another) {

		if (this == another) {
			return true;
		} else if (another != null && RenderStateKey.class == another.getClass()) {
			final RenderStateKey that = (RenderStateKey) another;
			// extra is used directly here and in hashCode, so it must be non-null. key1 and key2
			// are compared through CachedResult.equalsSafe rather than ==.
			return fromId == that.fromId &&
					toId == that.toId &&
					version == that.version &&
					CachedResult.equalsSafe(key1, that.key1) &&
					CachedResult.equalsSafe(key2, that.key2) &&
					Arrays.equals(weights, that.weights) &&
					extra.equals(that.extra);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {

		int hash = Long.hashCode(fromId) * 31;
		hash = HashCombiner.combine(hash, toId, 31);
		hash = HashCombiner.combine(hash, version, 31);
		hash = HashCombiner.combine(hash, key1, 31);
		hash = HashCombiner.combine(hash, key2, 31);
		// A null weights array adds 0, which is consistent with Arrays.equals treating two null
		// arrays as equal.
		return 31 * (hash + (weights != null ? Arrays.hashCode(weights) : 0)) + extra.hashCode();
	}

}
