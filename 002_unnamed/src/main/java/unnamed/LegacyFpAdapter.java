/*
 * Wraps an fp0 message in a FieldHolder and adds no behaviour.
 */
package unnamed;

public final class LegacyFpAdapter extends FieldHolder {
	public LegacyFpAdapter(fp0 message) {
		super(message);
	}
}
