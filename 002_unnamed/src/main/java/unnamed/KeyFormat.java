/*
 * Wraps a KeyParameters value and exposes two shared KeyType constants, built from codes 0 and 1.
 */
package unnamed;

public final class KeyFormat {

	public static final KeyType TYPE_0;

	public static final KeyType TYPE_1;

	public final KeyParameters params;

	public KeyFormat(KeyParameters params) {
		this.params = params;
	}

	static {
		TYPE_1 = new KeyType((byte) 1);
		TYPE_0 = new KeyType((byte) 0);
	}

}
