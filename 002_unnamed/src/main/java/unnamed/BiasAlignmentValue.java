/*
 * Alignment set by two biases, where -1, 0 and 1 place content at the start, centre or end of each
 * axis. combine reads two packed sizes, width in the high 32 bits and height in the low 32. It
 * packs the offset of the first inside the second the same way.
 */
package unnamed;

public final class BiasAlignmentValue implements LongCombiner {
	public final float horizontalBias;
	public final float verticalBias;

	public BiasAlignmentValue(float f, float f2) {
		this.horizontalBias = f;
		this.verticalBias = f2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof BiasAlignmentValue)) {
			return false;
		}
		BiasAlignmentValue biasAlignmentValue = (BiasAlignmentValue) obj;
		if (Float.compare(this.horizontalBias, biasAlignmentValue.horizontalBias) != 0) {
			return false;
		}
		return Float.compare(this.verticalBias, biasAlignmentValue.verticalBias) == 0;
	}

	@Override
	public final int hashCode() {
		return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
	}

	@Override
	public final String toString() {
		return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ")";
	}

	@Override
	public final long combine(long j, long j2, AppStorage layoutDirection) {
		float heightDiff = ((int) (j2 & 4294967295L)) - ((int) (j & 4294967295L));
		float halfWidthDiff = (((int) (j2 >> 32)) - ((int) (j >> 32))) / 2.0f;
		AppStorage appStorage = AppStorage.Ltr;
		float f = this.horizontalBias;
		// Example: content 100x50 in 300x150 with biases (1, 0) gives x = 200 and y = 50; outside
		// Ltr the horizontal bias flips and x becomes 0.
		if (layoutDirection != appStorage) {
			f *= -1.0f;
		}
		float f2 = heightDiff / 2.0f;
		float f3 = halfWidthDiff * (f + 1.0f);
		float f4 = f2 * (1.0f + this.verticalBias);
		return (((long) Math.round(f3)) << 32) | (Math.round(f4) & 4294967295L);
	}
}
