/*
 * Operations on se4 buffers: slicing by start and end, reading one byte at an offset, plus a fill
 * that takes an int array.
 */
package unnamed;

import dramerex.se4;

public interface BufferOps {
	se4 slice(se4 buffer, int start, int end);

	void fill(int[] values);

	byte readByte(se4 buffer, int offset);
}
