/*
 * Byte string over a whole byte array, keeping the array it was given. Reads, copies, writes and
 * hashes work directly on that array starting at index 0. Equality picks a comparison based on the
 * other string's concrete type and hands unknown types back to their own equalsByteString.
 */
package unnamed;

import java.util.Arrays;

public final class LiteralByteString4 extends ArrayAccessor {
    public final byte[] bytes;

    public LiteralByteString4(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final ArrayAccessor substring(int beginIndex, int endIndex) {
        // The length is validated against the range beginIndex to endIndex and against size(). A zero
        // length returns the shared EMPTY string; otherwise a ByteArraySlice2 shares this array
        // from offset beginIndex without copying.
        int length = ArrayAccessor.checkRange(beginIndex, endIndex, size());
        return length == 0 ? ArrayAccessor.EMPTY : new ByteArraySlice2(this.bytes, beginIndex, length);
    }

    @Override
    public final void copyTo(byte[] target, int numberToCopy) {
        // Copies the first numberToCopy bytes into the start of target.
        System.arraycopy(this.bytes, 0, target, 0, numberToCopy);
    }

    @Override
    public final void writeTo(gcg output) {
        output.鷦(this.bytes, 0, this.bytes.length);
    }

    @Override
    public final int partialHash(int h, int length) {
        return w91.グ(h, this.bytes, 0, length);
    }

    @Override
    public final boolean equalsByteString(ArrayAccessor other) {
        // Two strings of the same type are compared as whole arrays, so strings of different
        // lengths are unequal.
        if (other instanceof LiteralByteString4) {
            return Arrays.equals(this.bytes, ((LiteralByteString4) other).bytes);
        } else if (!(other instanceof ByteArraySlice2)) {
            return other.equalsByteString(this);
        } else {
            // Against a slice, a string longer than the slice fails through throwLengthTooLarge.
            // Otherwise the slice's backing array is compared from its offset, so 3 bytes compared
            // against offset 5 are checked against indices 5 to 7.
            ByteArraySlice2 otherAsSlice = (ByteArraySlice2) other;
            int thisSize = size();
            if (thisSize > otherAsSlice.length) {
                ThrowUtil.throwLengthTooLarge(thisSize);
                return false;
            } else if (thisSize > otherAsSlice.length) {
                SwitchDispatcher.throwIllegal(StringFormatter.format(thisSize, otherAsSlice.length, "Ran off end of other: 0, ", ", "));
                return false;
            } else if (other instanceof LiteralByteString4) {
                return ArrayAccessor.rangeEquals(this.bytes, 0, ((LiteralByteString4) other).bytes, 0, thisSize);
            } else {
                if (other instanceof ByteArraySlice2) {
                    return ArrayAccessor.rangeEquals(this.bytes, 0, otherAsSlice.bytes, otherAsSlice.offset, thisSize);
                }
                return other.substring(0, thisSize).equals(substring(0, thisSize));
            }
        }
    }
}
