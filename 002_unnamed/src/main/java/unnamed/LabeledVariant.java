/*
 * Defines named constants, each pairing a label with a group code from 0 to 3, and toString
 * returns only the label. Labels repeat across groups; TINK, for example, exists with code 0 and
 * with code 3. Two constants with the same text can therefore be told apart only by code or by
 * identity, because equals is not overridden.
 */
package unnamed;

public final class LabeledVariant {
	public static final LabeledVariant TINK_V0;

	public static final LabeledVariant CRUNCHY_V0;

	public static final LabeledVariant NO_PREFIX_V0;

	public static final LabeledVariant IEEE_P1363_V1;

	public static final LabeledVariant EMPTY_V1;

	public static final LabeledVariant FOLD_V2;

	public static final LabeledVariant HINGE_V2;

	public static final LabeledVariant TINK;

	public static final LabeledVariant CRUNCHY;

	public static final LabeledVariant NO_PREFIX;

	// Tells apart the groups of values that share this class
	public final byte code;
	public final String label;

	public LabeledVariant(String label, byte code) {
		this.code = code;
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}

	static {
		TINK_V0 = new LabeledVariant("TINK", (byte) 0);
		CRUNCHY_V0 = new LabeledVariant("CRUNCHY", (byte) 0);
		NO_PREFIX_V0 = new LabeledVariant("NO_PREFIX", (byte) 0);
		IEEE_P1363_V1 = new LabeledVariant("IEEE_P1363", (byte) 1);
		EMPTY_V1 = new LabeledVariant("", (byte) 1);
		FOLD_V2 = new LabeledVariant("FOLD", (byte) 2);
		HINGE_V2 = new LabeledVariant("HINGE", (byte) 2);
		TINK = new LabeledVariant("TINK", (byte) 3);
		CRUNCHY = new LabeledVariant("CRUNCHY", (byte) 3);
		NO_PREFIX = new LabeledVariant("NO_PREFIX", (byte) 3);
	}
}
