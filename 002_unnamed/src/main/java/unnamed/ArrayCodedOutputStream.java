/*
 * Writes protocol-buffer wire-format bytes into a caller-supplied array from index 0, advancing
 * position after each write. Tags are the field number shifted left three bits plus a wire type.
 * Varints go out seven bits at a time, fixed-width values as little-endian bytes, and
 * length-delimited values as a size prefix followed by the payload. Running off the array surfaces
 * as IllegalEncodingException, and each single-value writer stores position only after all its
 * bytes land, so a failed write leaves it unchanged.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class ArrayCodedOutputStream
        extends BaseState {
    public final byte[] buffer;
    /**
     * Writes are bounded by the array's own length, caught as IndexOutOfBoundsException; limit
     * feeds only spaceLeft2 and exception details.
     */
    public final int limit;
    public int position;

    public ArrayCodedOutputStream(byte[] byArray, int n) {
        super((byte)0);
        int n2 = byArray.length;
        // OR-ing the two values is negative when n is negative or larger than the array; for
        // example, length 10 and n 12 gives -2, which throws.
        if ((n2 - n | n) < 0) {
            Locale locale = Locale.US;
            SwitchDispatcher.throwIllegal(StringFormatter.format(n2, n, "Array range is invalid. Buffer.length=", ", offset=0, length="));
            throw null;
        }
        this.buffer = byArray;
        this.position = 0;
        this.limit = n;
    }

    @Override
    public final void writeFieldPair(int n, int n2) {
        // Packs field number and wire type into one varint tag; field 2 with type 2 gives 2<<3|2 =
        // 18.
        this.writeTagNoTag(n << 3 | n2);
    }

    /**
     * Copies n2 bytes from offset n with no prefix; a copy past either array becomes
     * IllegalEncodingException and position does not move.
     */
    public final void writeByteArrayRange(byte[] byArray, int n, int n2) throws IllegalEncodingException {
        try {
            System.arraycopy(byArray, n, this.buffer, this.position, n2);
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            throw new IllegalEncodingException(this.position, this.limit, n2, indexOutOfBoundsException, (byte)5);
        }
        this.position += n2;
    }

    /**
     * Writes n as an unsigned varint, low group first: 300 becomes 0xAC then 0x02. Negative ints
     * are treated as unsigned and take five bytes.
     */
    @Override
    public final void writeTagNoTag(int n) {
        try {
            int n2 = this.position;
            byte[] byArray = this.buffer;
            try {
                // seven bits per byte, the high bit marks that more bytes follow
                while ((n & 0xFFFFFF80) != 0) {
                    byArray[n2++] = (byte)(n | 0x80);
                    n >>>= 7;
                }
                byArray[n2++] = (byte)n;
            }
            catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                throw new IllegalEncodingException(n2, this.limit, 1, indexOutOfBoundsException, (byte)5);
            }
            this.position = n2;
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Writes the nested message's serialized size as a length prefix, then has the message write
     * its own bytes into this stream.
     */
    @Override
    public final void writeMessage(MessageData messageData) throws IOException {
        this.writeTagNoTag(((SizedMessage)messageData).getSerializedSize(null));
        ((SizedMessage)messageData).writeTo(this);
    }

    @Override
    public final void writeStringValue(String string) {
        try {
            int n4 = this.position;
            try {
                // reserve room for the length prefix, then shift the bytes if its real size differs
                int n3 = 352 - Integer.numberOfLeadingZeros(string.length()) * 9 >>> 6;
                int n2 = n4 + n3;
                this.position = n2;
                byte[] byArray = this.buffer;
                // The encoder's return is treated as the end offset, so n5 is the UTF-8 byte
                // count; 100 two-byte characters yield 200.
                int n5 = Utf8Encoder.encode(string, byArray, n2, byArray.length - n2) - n4 - n3;
                int n = 352 - Integer.numberOfLeadingZeros(n5) * 9 >>> 6;
                // When that count needs a different prefix size than was reserved (200 needs 2, 1
                // was reserved), the text is moved to sit right after the real prefix.
                if (n != n3) {
                    System.arraycopy(byArray, n2, byArray, n4 + n, n5);
                }
                // Rewinds so the prefix is written in front of the text, then jumps past both.
                this.position = n4;
                this.writeTagNoTag(n5);
                this.position = n4 + n + n5;
                return;
            }
            catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                throw new IllegalEncodingException(indexOutOfBoundsException);
            }
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Writes l as a 64-bit unsigned varint of up to ten bytes; any negative value takes all ten.
     */
    @Override
    public final void writeFixed64NoTag(long l) throws IllegalEncodingException {
        int n3 = this.position;
        try {
            byte[] byArray = this.buffer;
            int n = n3;
            // seven bits per byte, the high bit marks that more bytes follow
            while ((l & -128L) != 0L) {
                byArray[n++] = (byte)((int)l | 0x80);
                l >>>= 7;
            }
            byArray[n++] = (byte)l;
            this.position = n;
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            throw new IllegalEncodingException(n3, this.limit, 1, indexOutOfBoundsException, (byte)5);
        }
    }

    @Override
    public final void writeRawBytes(byte[] byArray, int n, int n2) throws IllegalEncodingException {
        this.writeByteArrayRange(byArray, n, n2);
    }

    @Override
    public final void writeUInt32NoTag(int n) throws IllegalEncodingException {
        // Non-negative ints reuse the plain varint writer, so 5 becomes the single byte 0x05.
        int n2 = n >= 0 ? 1 : 0;
        if (n2 != 0) {
            this.writeTagNoTag(n);
            return;
        }
        // negative values are sign-extended and always take ten bytes
        int n3 = this.position;
        try {
            byte[] byArray = this.buffer;
            long l = n;
            // These five bytes carry bits 0 to 34 of the sign-extended long with continuation bits
            // set; four 0xFF bytes hold bits 35 to 62 and the final 1 is bit 63.
            byArray[n3++] = (byte)((int)l | 0x80);
            byArray[n3++] = (byte)((int)(l >>> 7) | 0x80);
            byArray[n3++] = (byte)((int)(l >>> 14) | 0x80);
            byArray[n3++] = (byte)((int)(l >>> 21) | 0x80);
            byArray[n3++] = (byte)((int)(l >>> 28) | 0x80);
            byArray[n3++] = -1;
            byArray[n3++] = -1;
            byArray[n3++] = -1;
            byArray[n3++] = -1;
            byArray[n3++] = 1;
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            throw new IllegalEncodingException(n3, this.limit, 10, indexOutOfBoundsException, (byte)5);
        }
        this.position = n3;
    }

    @Override
    public final void writeRawByte(byte by) throws IllegalEncodingException {
        int n = this.position;
        try {
            byte[] byArray = this.buffer;
            byArray[n++] = by;
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            throw new IllegalEncodingException(n, this.limit, 1, indexOutOfBoundsException, (byte)5);
        }
        this.position = n;
    }

    /**
     * Wire type 0 tag, then the value as a 64-bit varint.
     */
    @Override
    public final void writeUInt64Field(int n, long l) throws IllegalEncodingException {
        this.writeTagNoTag(n << 3);
        this.writeFixed64NoTag(l);
    }

    /**
     * Wire type 0 tag; a negative value takes ten bytes through writeUInt32NoTag.
     */
    @Override
    public final void writeInt32Field(int n, int n2) throws IllegalEncodingException {
        this.writeTagNoTag(n << 3);
        this.writeUInt32NoTag(n2);
    }

    /**
     * Writes n as the length prefix, then the first n bytes of the array.
     */
    @Override
    public final void writeRawPrefix(byte[] byArray, int n) throws IllegalEncodingException {
        this.writeTagNoTag(n);
        this.writeByteArrayRange(byArray, 0, n);
    }

    @Override
    public final void writeBytesValue(ByteSequence byteString) throws IOException {
        this.writeTagNoTag(byteString.size());
        byteString.writeTo(this);
    }

    /**
     * Wire type 2 tag, then the length-prefixed UTF-8 text.
     */
    @Override
    public final void writeStringField(int n, String string) {
        this.writeTagNoTag(n << 3 | 2);
        this.writeStringValue(string);
    }

    @Override
    public final int spaceLeft2() {
        return this.limit - this.position;
    }

    /**
     * A single byte 0 or 1 is already a complete varint, so it is stored raw after the wire type 0
     * tag.
     */
    @Override
    public final void writeBoolField(int n, boolean bl) throws IllegalEncodingException {
        this.writeTagNoTag(n << 3);
        n = bl ? 1 : 0;
        this.writeRawByte((byte)n);
    }

    /**
     * Wire type 1 tag, then eight little-endian bytes.
     */
    @Override
    public final void writeInt64Field(int n, long l) {
        this.writeTagNoTag(n << 3 | 1);
        this.writeUInt64NoTag(l);
    }

    @Override
    public final void writeBytesField(int n, ByteSequence byteString) throws IOException {
        this.writeTagNoTag(n << 3 | 2);
        this.writeBytesValue(byteString);
    }

    /**
     * Wire type 5 tag, then four little-endian bytes.
     */
    @Override
    public final void writeInt32NoTag(int n, int n2) throws IllegalEncodingException {
        this.writeTagNoTag(n << 3 | 5);
        this.writeUInt32Field(n2);
    }

    /**
     * Lowest byte first; the signed shifts are harmless because each byte is masked to 0xFF.
     */
    @Override
    public final void writeUInt64NoTag(long l) {
        try {
            int n = this.position;
            try {
                byte[] byArray = this.buffer;
                long l2 = 255L;
                int n2 = (int)(l & l2);
                byArray[n] = (byte)n2;
                byArray[n + 1] = (byte)((int)(l >> 8) & 0xFF);
                byArray[n + 2] = (byte)((int)(l >> 16) & 0xFF);
                byArray[n + 3] = (byte)((int)(l >> 24) & 0xFF);
                byArray[n + 4] = (byte)((int)(l >> 32) & 0xFF);
                byArray[n + 5] = (byte)((int)(l >> 40) & 0xFF);
                byArray[n + 6] = (byte)((int)(l >> 48) & 0xFF);
                byArray[n + 7] = (byte)((int)(l >> 56) & 0xFF);
            }
            catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                throw new IllegalEncodingException(n, this.limit, 8, indexOutOfBoundsException, (byte)5);
            }
            this.position = n + 8;
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The value goes through the unsigned int varint writer, so a negative int takes five bytes
     * here, not ten.
     */
    @Override
    public final void writeSInt32Field(int n, int n2) {
        this.writeTagNoTag(n << 3);
        this.writeTagNoTag(n2);
    }

    /**
     * Four little-endian bytes: 0x01020304 is stored as 04 03 02 01.
     */
    @Override
    public final void writeUInt32Field(int n) throws IllegalEncodingException {
        int n2 = this.position;
        try {
            byte[] byArray = this.buffer;
            byArray[n2] = (byte)(n & 0xFF);
            byArray[n2 + 1] = (byte)(n >> 8 & 0xFF);
            byArray[n2 + 2] = (byte)(n >> 16 & 0xFF);
            byArray[n2 + 3] = (byte)(n >> 24 & 0xFF);
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            throw new IllegalEncodingException(n2, this.limit, 4, indexOutOfBoundsException, (byte)5);
        }
        this.position = n2 + 4;
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
