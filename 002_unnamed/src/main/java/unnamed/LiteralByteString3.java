/*
 * A byte sequence backed by one whole array: size, byte reads, hashing, writing and copying all
 * work from index zero. Equality compares the arrays directly when the other side's type is known,
 * and otherwise asks the other sequence to do the comparison.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class LiteralByteString3 extends ByteString2 {
    public final byte[] bytes;

    public LiteralByteString3(byte[] bytes) {
        // Rejecting null here lets every other method use bytes without a check.
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }

    @Override
    public final int size() {
        return bytes.length;
    }

    @Override
    public final int hash(int h, int offset) {
        return Utf8Util.partialHash(h, bytes, 0, offset);
    }

    @Override
    public final void writeTo(BaseState output) throws IOException {
        output.write(bytes, 0, bytes.length);
    }

    @Override
    public final byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public final boolean equalsBytes(ByteSequence other) {
        boolean isLiteral = other instanceof LiteralByteString3;
        if (isLiteral) {
            // Arrays.equals also compares lengths, so sequences of different sizes are unequal.
            return Arrays.equals(bytes, ((LiteralByteString3) other).bytes);
        }
        boolean isBounded = other instanceof LiteralByteString2;
        if (isBounded) {
            LiteralByteString2 bounded = (LiteralByteString2) other;
            int otherLength = bounded.length;
            int length = bytes.length;
            if (length > otherLength) {
                throw new IllegalArgumentException("Length too large: " + length + length);
            }
            if (length > otherLength) {
                throw new IllegalArgumentException("Ran off end of other: 0, " + length + ", " + otherLength);
            }
            if (isLiteral) {
                return ByteSequence.rangeEquals(bytes, 0, ((LiteralByteString3) other).bytes, 0, length);
            }
            if (isBounded) {
                // Compares this whole array against the other's array, starting at its offset
                // and running length bytes.
                return ByteSequence.rangeEquals(bytes, 0, bounded.bytes, bounded.offset, length);
            }
            return other.substring(0, length).equals(substring(0, length));
        }
        // For other kinds of sequence, the comparison runs from that side, against this one.
        return other.equalsBytes(this);
    }

    @Override
    public final ByteString2 substring(int start, int end) {
        int length = ByteSequence.checkRange(start, end, bytes.length);
        // An empty range returns the shared EMPTY_SEQUENCE rather than a new object.
        return length == 0
                ? ByteSequence.EMPTY_SEQUENCE
                : new LiteralByteString2(bytes, start, length);
    }

    @Override
    public final void copyTo(byte[] target, int numBytes) {
        // System.arraycopy throws if numBytes exceeds either array, and then copies nothing.
        System.arraycopy(bytes, 0, target, 0, numBytes);
    }
}
