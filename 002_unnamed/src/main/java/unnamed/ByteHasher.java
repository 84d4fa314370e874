/*
 * Computes a polynomial hash over a byte range, multiplying the running seed by 31 and adding each
 * signed byte in turn.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteHasher {
	public static final byte[] EMPTY_BYTES = new byte[0];

	static {
		ByteBuffer.wrap(EMPTY_BYTES);
	}

	public static int hash(int seed, byte[] bytes, int offset, int length) {
		int index = offset;
		while (index < offset + length) {
			seed = (seed * 31) + bytes[index];
			index++;
		}
		return seed;
	}
}
