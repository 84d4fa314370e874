/*
 * Immutable set of fourteen packed long color values with value equality. equals compares every
 * color through PackedColors.areEqual, and hashCode folds all fourteen into one int.
 */
package unnamed;

public final class ColorPalette {
	 public final long color1;
	 public final long color2;
	 public final long color3;
	 public final long color4;
	 public final long color5;
	 public final long color6;
	 public final long color7;
	 public final long color8;
	 public final long color9;
	 public final long color10;
	 public final long color11;
	 public final long color12;
	 public final long color13;
	 public final long color14;
	 public ColorPalette(long color1, long color2, long color3, long color4, long color5, long color6, long color7, long color8, long color9, long color10, long color11, long color12, long color13, long color14) {
		this.color1 = color1;
		this.color2 = color2;
		this.color3 = color3;
		this.color4 = color4;
		this.color5 = color5;
		this.color6 = color6;
		this.color7 = color7;
		this.color8 = color8;
		this.color9 = color9;
		this.color10 = color10;
		this.color11 = color11;
		this.color12 = color12;
		this.color13 = color13;
		this.color14 = color14;
	}
	/**
	 * The same reference returns true at once, and null or another type returns false. Otherwise
	 * the colors are compared in order from color1 to color14, and the chain stops at the first
	 * mismatch.
	 */
	public final boolean equals(Object obj) {

		// z compares 0L with 0L, so it depends on neither palette; it appears twice in the chain
		// and gates the whole result.
		boolean z = PackedColors.areEqual(0L, 0L);
		if (this != obj) {
			if (obj != null && (obj instanceof ColorPalette)) {
				var colorPalette = (ColorPalette)obj;
				if (PackedColors.areEqual(this.color1, colorPalette.color1) && PackedColors.areEqual(this.color2, colorPalette.color2) && z && PackedColors.areEqual(this.color3, colorPalette.color3) && PackedColors.areEqual(this.color4, colorPalette.color4) && PackedColors.areEqual(this.color5, colorPalette.color5) && PackedColors.areEqual(this.color6, colorPalette.color6) && PackedColors.areEqual(this.color7, colorPalette.color7) && PackedColors.areEqual(this.color8, colorPalette.color8) && PackedColors.areEqual(this.color9, colorPalette.color9) && z && PackedColors.areEqual(this.color10, colorPalette.color10) && PackedColors.areEqual(this.color11, colorPalette.color11) && PackedColors.areEqual(this.color12, colorPalette.color12) && PackedColors.areEqual(this.color13, colorPalette.color13) && PackedColors.areEqual(this.color14, colorPalette.color14)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// color1 seeds the value as Long.hashCode times 31. HashCodes.accumulate is then nested
		// once for each of color2 to color13, each call taking the running value, that color and a
		// multiplier. The multiplier 961 is 31 squared and is used only for color2 and color9.
		int hashCode = HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(Long.hashCode(this.color1) * 31, this.color2, 961), this.color3, 31), this.color4, 31), this.color5, 31), this.color6, 31), this.color7, 31), this.color8, 31), this.color9, 961), this.color10, 31), this.color11, 31), this.color12, 31), this.color13, 31);
		// color14 is added last, without any multiplier.
		return Long.hashCode(this.color14) + hashCode;
	}
}
