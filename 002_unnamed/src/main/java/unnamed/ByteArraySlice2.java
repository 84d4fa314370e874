/*
 * Presents a window of a byte array, given by an offset and a length, as an ArrayAccessor over the
 * same array. Reads add the offset to the index, and substring builds a narrower window over the
 * same array. Equality compares raw ranges when the other side is a literal or another slice, and
 * otherwise hands the comparison to the other accessor.
 */
package unnamed;

public final class ByteArraySlice2 extends ArrayAccessor {
    public final byte[] bytes;
    public final int length;
    public final int offset;

    public ByteArraySlice2(byte[] bArr, int i10, int i11) {
        // checkRange gets the window's start, its end and the array length before any field is
        // set.
        ArrayAccessor.checkRange(i10, i10 + i11, bArr.length);
        this.bytes = bArr;
        this.offset = i10;
        this.length = i11;
    }

    @Override
    public final int partialHash(int i10, int i11) {
        return HashUtil.partialHash(i10, this.bytes, this.offset, i11);
    }

    @Override
    public final boolean isEqualTo(ArrayAccessor other) {
        boolean z1 = other instanceof LiteralByteString4;
        // Other accessor kinds are asked to compare themselves against this slice, so their own
        // logic decides.
        if (!z1 && !(other instanceof ByteArraySlice2)) {
            return other.isEqualTo(this);
        }
        int otherSize = other.size();
        int i = this.length;
        // A slice longer than other goes to rejectLength, while an equal or shorter slice compares
        // its bytes with only the first length bytes of other.
        if (i <= otherSize) {
            if (i <= other.size()) {
                byte[] bArr = this.bytes;
                int i2 = this.offset;
                if (z1) {
                    return ArrayAccessor.rangeEquals(bArr, i2, ((LiteralByteString4) other).bytes, 0, i);
                }
                if (other instanceof ByteArraySlice2) {
                    ByteArraySlice2 arrayAccessor1 = (ByteArraySlice2) other;
                    return ArrayAccessor.rangeEquals(bArr, i2, arrayAccessor1.bytes, arrayAccessor1.offset, i);
                }
                return other.substring(0, i).equals(substring(i2, i + i2));
            }
            ErrorHelper.fail(MessageBuilder.build(i, other.size(), "Ran off end of other: 0, ", ", "));
            return false;
        }
        LengthValidator.rejectLength(i);
        return false;
    }

    @Override
    public final void copyTo(byte[] bArr, int i10) {
        System.arraycopy(this.bytes, this.offset, bArr, 0, i10);
    }

    @Override
    public final byte byteAt(int i10) {
        // The index is relative to offset and is not checked against length, so byteAt(0) reads
        // bytes[offset].
        return this.bytes[this.offset + i10];
    }

    @Override
    public final void writeTo(ByteOutput output) {
        output.write(this.bytes, this.offset, this.length);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ArrayAccessor substring(int i10, int i11) {
        // The new slice starts at this.offset plus the start index, so a slice at offset 4 with
        // start 2 begins at array index 6, and a zero length returns the shared EMPTY.
        int newLength = ArrayAccessor.checkRange(i10, i11, this.length);
        if (newLength == 0) {
            return ArrayAccessor.EMPTY;
        }
        return new ByteArraySlice2(this.bytes, this.offset + i10, newLength);
    }
}
