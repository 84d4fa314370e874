/*
 * Presents a window of a byte array, starting at offset and spanning length bytes, as a byte
 * sequence; all indexes are relative to the window start.
 */
package unnamed;

public final class ByteArraySlice extends ByteArrayBytes {
    public final int offset;
    public final int length;

    public ByteArraySlice(byte[] buffer, int offset, int length) {
        super(buffer);
        ImmutableBytes.checkRange(offset, offset + length, buffer.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final byte byteAt(int index) {
        // No bounds check here; with offset 4, index 2 reads bytes[6].
        return this.bytes[this.offset + index];
    }

    @Override
    public final byte checkedByteAt(int index) {
        // One test covers both bounds. With length 5, index 5 gives 5 - 6 = -1 and index -1 makes
        // the OR negative, so both throw, while index 4 gives 0 | 4 = 4 and passes.
        if (((this.length - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(TextJoiner.append(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(TextJoiner.appendPair(index, this.length, "Index > length: ", ", "));
        }
        return this.bytes[this.offset + index];
    }

    @Override
    public final int offset() {
        return this.offset;
    }

    @Override
    public final void copyTo(byte[] target, int count) {
        // Copies from the window start, not from the array's index 0.
        System.arraycopy(this.bytes, this.offset, target, 0, count);
    }
}
