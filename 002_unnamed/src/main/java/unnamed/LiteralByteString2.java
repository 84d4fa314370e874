/*
 * Presents a window [offset, offset + length) of a byte array as a ByteString2 without copying it.
 * The constructor validates the window, while byteAt and substring translate slice indices by
 * adding offset. substring returns new views over the same array. equalsBytes compares directly
 * against the two array-backed string types and lets any other sequence run its own comparison.
 * writeTo streams just the window to a PayloadHolder.
 */
package unnamed;

import java.io.IOException;

/** Byte string backed by a slice of a shared byte array. */
public final class LiteralByteString2 extends ByteString2 {
    public final byte[] bytes;
    public final int offset;
    public final int length;

    @Override // unnamed.ByteString2
    public final byte byteAt(int i) {
        // The index is relative to the slice, so byteAt(0) reads bytes[offset].
        return this.bytes[this.offset + i];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override // unnamed.ByteString2
    public final int partialHash(int partialHash, int offset) {
        int partialHash2 = Utf8Util.partialHash(partialHash, this.bytes, this.offset, offset);
        return partialHash2;
    }

    @Override // unnamed.ByteString2
    public final void writeTo(PayloadHolder payloadHolder) throws IOException {
        payloadHolder.writeRawBytes(this.bytes, this.offset, this.length);
    }

    public LiteralByteString2(byte[] bArr, int i, int i2) {
        // Checks that [i, i + i2) lies inside the array before storing. The array is kept as
        // given, not copied, so later writes to it show through this string.
        ByteSequence.checkBounds(i, i + i2, bArr.length);
        this.bytes = bArr;
        this.offset = i;
        this.length = i2;
    }

    @Override // unnamed.ByteString2
    public final boolean equalsBytes(ByteSequence byteSequence) {
        // Only the two array-backed types are compared here; any other sequence runs its own
        // equalsBytes against this one.
        if (!(byteSequence instanceof LiteralByteString3) && !(byteSequence instanceof LiteralByteString2)) {
            return byteSequence.equalsBytes(this);
        }
        int size = byteSequence.size();
        int i = this.length;
        if (i > size) {
            throw new IllegalArgumentException("Length too large: " + i + i);
        }
        if (i > byteSequence.size()) {
            int size2 = byteSequence.size();
            StringBuilder append = new StringBuilder("Ran off end of other: 0, ").append(i).append(", ");
            throw new IllegalArgumentException(append.append(size2).toString());
        }
        if (byteSequence instanceof LiteralByteString3) {
            LiteralByteString3 literalByteString = (LiteralByteString3) byteSequence;
            byte[] bArr = this.bytes;
            byte[] bArr2 = literalByteString.bytes;
            int i2 = this.offset;
            // LiteralByteString3's bytes are compared from index 0, while this slice is read from
            // its own offset.
            if (!ByteSequence.equalsRange(bArr, i2, bArr2, 0, i)) {
                return false;
            }
        } else if (byteSequence instanceof LiteralByteString2) {
            LiteralByteString2 literalByteString2 = (LiteralByteString2) byteSequence;
            byte[] bArr3 = this.bytes;
            byte[] bArr4 = literalByteString2.bytes;
            int i3 = this.offset;
            // Both slices are read from their own offsets over this slice's length.
            if (!ByteSequence.equalsRange(bArr3, i3, bArr4, literalByteString2.offset, i)) {
                return false;
            }
        } else {
            ByteString2 substring = byteSequence.substring(0, i);
            int i4 = this.offset;
            if (!substring.equals(substring(i4, i + i4))) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.ByteString2
    public final ByteString2 substring(int i, int i2) {
        // checkBounds returns the substring length; a zero length yields the shared EMPTY instead
        // of a new object.
        int offset = ByteSequence.checkBounds(i, i2, this.length);
        if (offset == 0) {
            return ByteSequence.EMPTY;
        }
        // Offsets add up: substring(2, 5) of a slice at offset 10 is a 3-byte view starting at
        // bytes[12] that shares the same array.
        return new LiteralByteString2(this.bytes, this.offset + i, offset);
    }

    @Override // unnamed.ByteString2
    public final void copyTo(byte[] bArr, int i) {
        // Copies i bytes from the start of the slice into bArr, starting at index 0.
        System.arraycopy(this.bytes, this.offset, bArr, 0, i);
    }
}
