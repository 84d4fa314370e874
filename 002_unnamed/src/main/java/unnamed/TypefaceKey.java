/*
 * Value key made of a typeface, family name and style, with equality and hashing over all three so
 * it can serve as a hash map key.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Objects;

public final class TypefaceKey {
	public final Typeface typeface;
	public final String familyName;
	public final int style;

	public TypefaceKey(Typeface typeface, String familyName, int style) {
		this.typeface = typeface;
		this.familyName = familyName;
		this.style = style;
	}

	@Override
	public final boolean equals(Object other) {
		if (!(other instanceof TypefaceKey)) {
			return false;
		}

		TypefaceKey key = (TypefaceKey) other;
		// Objects.equals treats two null typefaces or two null names as equal.
		return style == key.style && Objects.equals(typeface, key.typeface) && Objects.equals(familyName, key.familyName);
	}

	@Override
	public final int hashCode() {
		Object[] values = new Object[3];
		values[0] = typeface;
		values[1] = familyName;
		values[2] = Integer.valueOf(style);
		// Hashes the same three fields that equals compares, so equal keys get equal hashes; a
		// null field hashes as zero.
		return Objects.hash(values);
	}
}
