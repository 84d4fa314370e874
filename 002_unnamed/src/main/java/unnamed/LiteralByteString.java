/*
 * Byte string backed by one whole array. Reads, hashing, copying and writing work on the array
 * from index 0, and substrings become slices over the same array.
 */
package unnamed;

import java.util.Arrays;

public final class LiteralByteString extends ByteString3 {

    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // getClass() throws NullPointerException on a null array before it is stored.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public final byte byteAt(int index) {
        // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        return bytes[index];
    }

    @Override
    public final int size() {
        return bytes.length;
    }

    @Override
    public final int partialHash(int seed, int count) {
        // Hashes the first count bytes, starting from the given seed.
        return Hash.hash(seed, bytes, 0, count);
    }

    @Override
    public final boolean equalsOther(ByteString3 other) {
        if (other instanceof LiteralByteString) {
            // Two literal strings are equal only when the arrays match in both length and content.
            return Arrays.equals(bytes, ((LiteralByteString) other).bytes);
        } else if (other instanceof ByteStringSlice) {
            ByteStringSlice slice = (ByteStringSlice) other;
            int rightStart = slice.totalLength;
            int sliceCount = bytes.length;
            if (sliceCount <= rightStart) {
                if (sliceCount <= rightStart) {
                    if (other instanceof LiteralByteString) {
                        return ByteString3.rangeEquals(bytes, 0, ((LiteralByteString) other).bytes, 0, sliceCount);
                    } else if (other instanceof ByteStringSlice) {
                        return ByteString3.rangeEquals(bytes, 0, slice.bytes, slice.offset, sliceCount);
                    } else {
                        return other.substring(0, sliceCount).equals(substring(0, sliceCount));
                    }
                } else {
                    SwitchDispatcher.throwIllegal(StringFormatter.format(sliceCount, rightStart, "Ran off end of other: 0, ", ", "));
                    return false;
                }
            } else {
                ThrowUtil.throwLengthTooLarge(sliceCount);
                return false;
            }

        } else {
            // Any other subtype is asked to compare itself against this one.
            return other.equalsOther(this);
        }
    }

    @Override
    public final void copyTo(byte[] dest, int count) {
        // Copies the first count bytes to the start of dest. If count exceeds either length,
        // arraycopy throws.
        System.arraycopy(bytes, 0, dest, 0, count);
    }

    @Override
    public final void writeTo(ByteOutput output) {
        output.write(bytes, 0, bytes.length);
    }

    @Override
    public final ByteString3 substring(int startIndex, int endIndex) {
        // checkRange returns the range length. For example, (2, 5) on 10 bytes gives 3, which
        // makes a slice at offset 2 of length 3.
        int len = ByteString3.checkRange(startIndex, endIndex, bytes.length);
        // An empty range such as (4, 4) returns the shared EMPTY value, and no slice is made.
        return len == 0 ? ByteString3.EMPTY : (ByteString3) (new ByteStringSlice(bytes, startIndex, len));
    }
}
