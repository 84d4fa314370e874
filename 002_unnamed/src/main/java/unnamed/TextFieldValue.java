/*
 * Holds editor text together with a packed selection range and an optional composition range.
 * TextRangeUtils.coerceIn clamps both ranges to the text length on construction. The flag-taking
 * constructor and copy fill in defaults from bit masks, and equals and hashCode cover all three
 * fields.
 */
package unnamed;

public final class TextFieldValue {

	public TextFieldValue(PackageKey text, long selection, Constants2 composition) {
		this.text = text;
        this.selection = TextRangeUtils.coerceIn(text.text.length(), selection);
		this.composition = composition != null ? new Constants2(TextRangeUtils.coerceIn(text.text.length(), composition.packedValue))
                : null;
	}

	/**
	 * Bit 1 replaces text with an empty string and bit 2 uses Constants2.defaultSelection. The
	 * composition always starts as null.
	 */
	public TextFieldValue(long selection, String text, int flags) {
		this(new PackageKey((flags & 1) != 0 ? "" : text), (flags & 2) != 0 ? Constants2.defaultSelection : selection, null);
	}

	/**
	 * Bits 1 and 2 keep the current text and selection. Bit 4 keeps the current composition;
	 * without it the composition becomes null, so flags 3 keeps text and selection but drops the
	 * composition. The chosen ranges are clamped again by the constructor.
	 */
	public static TextFieldValue copy(TextFieldValue value, PackageKey text, long selection, int flags) {
        PackageKey text2 = (flags & 1) != 0 ? value.text : text;
        selection = (flags & 2) != 0 ? value.selection : selection;
        final Constants2 composition = (flags & 4) != 0 ? value.composition : null;
		return new TextFieldValue(
                text2,
				selection, composition
		);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TextFieldValue)) {
			return false;
		}

		final TextFieldValue that = (TextFieldValue) other;

		return Constants2.equalsValue(selection, that.selection) && ObjectChecks.equalsNullSafe(composition, that.composition) && ObjectChecks.equalsNullSafe(text, that.text);
	}

	@Override
	public int hashCode() {
		// Combines the text hash, then the selection through HashUtils.mixLong, then the
		// composition's packed value, using 0 for a null composition.
		int result = text.hashCode() * 31;
		result = HashUtils.mixLong(result, selection, 31);

		return result + (composition != null ? Long.hashCode(composition.packedValue) : 0);
	}

	public final PackageKey text;

	public final long selection;

	public final Constants2 composition;

	@Override
	public String toString() {
		return "TextFieldValue(text='" + text + "', selection=" + Constants2.formatValue(selection) + ", " +
                "composition=" + composition + ')';
	}
}
