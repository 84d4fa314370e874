/*
 * Contract for resetting with an index array, reading single bytes, and slicing se4 buffers.
 */
package unnamed;

import dramerex.se4;

public interface ByteBufferAccessor {

    void reset(int[] indices);
    byte readByteAt(se4 buffer, int index);
    se4 sliceAt(se4 buffer, int startIndex, int length);
}
