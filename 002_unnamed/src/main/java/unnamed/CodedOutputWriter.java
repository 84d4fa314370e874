/*
 * Holds pending output in buffer, with position as the shared write cursor and limit as the buffer
 * length. The raw writers (writeRawVarint32/64, writeRawLittleEndian32/64) store at position with
 * no bounds check. So every public writer first calls ensureSpace with its worst-case byte count,
 * which flushes pending bytes when too little room remains. Tags combine field number and wire
 * type as field << 3 | type. Any Throwable from the stream is rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Buffered varint and fixed-width encoder that flushes into an {@link OutputStream}. */
public final class CodedOutputWriter extends AbstractWriter {
    public static final Logger LOGGER = Logger.getLogger(CodedOutputWriter.class.getName());
    /**
     * Read once at class load; it picks between MemoryAccess stores and plain array stores in the
     * varint writers.
     */
    public static final boolean UNSAFE_ENABLED = MemoryAccess.ENABLED;
    public ResultDispatcher owner;
    public final byte[] buffer;
    public final int limit;
    public final OutputStream out;
    /**
     * Index of the next free byte; bytes before it stay pending until flushBuffer writes them and
     * resets it to 0.
     */
    public int position;

    /**
     * Byte count of a 64-bit varint, taken from StringFormatter's helper result with its low six
     * bits shifted away.
     */
    public static int varint64Size(long j) {
        return StringFormatter.varint64Helper(9, j, 640) >>> 6;
    }

    /**
     * Writes the size as a varint prefix, then that many bytes taken from index 0 of the bytes
     * array.
     */
    public final void writeBytes(LengthPrefixedBytes lengthPrefixedBytes) {
        writeVarint32(lengthPrefixedBytes.size());
        byte[] bytes = lengthPrefixedBytes.bytes;
        int size = lengthPrefixedBytes.size();
        writeRawBytes(bytes, size);
    }

    public final void writeFixed64(long j) {
        ensureSpace(8);
        writeRawLittleEndian64(j);
    }

    /**
     * Wire type 5 marks a four-byte little-endian payload; 14 bytes is more than the tag varint
     * plus those four bytes can need.
     */
    public final void writeFixed32Field(int i, int i2) {
        ensureSpace(14);
        writeRawVarint32(i << 3 | 5);
        writeRawLittleEndian32(i2);
    }

    /**
     * Negative values go through the 64-bit path, so -1 becomes ten bytes rather than five, the
     * same bytes a sign-extended long gives.
     */
    public final void writeInt32NoTag(int i) {
        if (i >= 0) {
            writeVarint32(i);
            return;
        }
        writeVarint64NoTag(i);
    }

    /**
     * Lowest byte first: 0x12345678 becomes 78 56 34 12. There is no space check, so the caller
     * must have reserved four bytes.
     */
    public final void writeRawLittleEndian32(int i) {
        int i2 = this.position;
        this.position = i2 + 1;
        this.buffer[i2] = (byte) (i & 255);
        int i3 = this.position;
        this.position = i3 + 1;
        this.buffer[i3] = (byte) ((i >> 8) & 255);
        int i4 = this.position;
        this.position = i4 + 1;
        this.buffer[i4] = (byte) ((i >> 16) & 255);
        int i5 = this.position;
        this.position = i5 + 1;
        this.buffer[i5] = (byte) ((i >> 24) & 255);
    }

    public CodedOutputWriter(OutputStream outputStream, int i) {
        // A size of 0 is accepted, but the buffer is raised to at least 20 bytes. That is the
        // largest amount any ensureSpace call here requests, so a single flush always frees enough
        // room.
        if (i < 0) {
            SwitchDispatcher.throwIllegal("bufferSize must be >= 0");
            throw null;
        }
        byte[] bArr = new byte[Math.max(i, 20)];
        this.buffer = bArr;
        this.limit = bArr.length;
        if (outputStream == null) {
            Errors.throwNullArgument("out");
            throw null;
        }
        this.out = outputStream;
    }

    /**
     * Wire type 0 tag; 20 bytes covers two 32-bit varints of at most five bytes each.
     */
    public final void writeUInt32Field(int i, int i2) {
        ensureSpace(20);
        writeRawVarint32(i << 3);
        writeRawVarint32(i2);
    }

    public static int varint32Size(int i) {
        return StringFormatter.varint32Helper(i, 9, 352) >>> 6;
    }

    public final void writeInt64Field(int i, int i2) {
        ensureSpace(20);
        writeRawVarint32(i << 3);
        if (i2 >= 0) {
            writeRawVarint32(i2);
            return;
        }
        // Negative values are sign-extended to a 64-bit varint.
        writeRawVarint64(i2);
    }

    /**
     * The wire type sits in the low three bits, so field 2 with type 2 gives tag 18.
     */
    public final void writeTag(int i, int i2) {
        writeVarint32((i << 3) | i2);
    }

    public final void flushBuffer() {
        try {
            // If write throws, position is not reset, so the buffered bytes remain pending.
            this.out.write(this.buffer, 0, this.position);
            this.position = 0;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Copies i bytes starting at index 0 of bArr. When they do not fit, the free tail is filled
     * and flushed first. The rest is then buffered if it fits in the whole buffer, or written
     * straight to the stream. Example: with limit 20, position 15 and i = 30, 5 bytes fill the
     * buffer, it is flushed, and the remaining 25 exceed 20, so they bypass the buffer.
     */
    public final void writeRawBytes(byte[] bArr, int i) {
        try {
            int i2 = this.position;
            int i3 = this.limit;
            int i4 = i3 - i2;
            if (i4 >= i) {
                System.arraycopy(bArr, 0, this.buffer, i2, i);
                this.position += i;
                return;
            }
            System.arraycopy(bArr, 0, this.buffer, i2, i4);
            this.position = i3;
            flushBuffer();
            int i5 = i - i4;
            if (i5 <= i3) {
                System.arraycopy(bArr, i4, this.buffer, 0, i5);
                this.position = i5;
            } else {
                this.out.write(bArr, i4, i5);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void writeRawLittleEndian64(long j) {
        int i = this.position;
        this.position = i + 1;
        this.buffer[i] = (byte) ((int) (j & 255));
        int i2 = this.position;
        this.position = i2 + 1;
        this.buffer[i2] = (byte) ((int) ((j >> 8) & 255));
        int i3 = this.position;
        this.position = i3 + 1;
        this.buffer[i3] = (byte) ((int) ((j >> 16) & 255));
        int i4 = this.position;
        this.position = i4 + 1;
        this.buffer[i4] = (byte) ((int) ((j >> 24) & 255));
        int i5 = this.position;
        this.position = i5 + 1;
        this.buffer[i5] = (byte) ((int) ((j >> 32) & 255));
        int i6 = this.position;
        this.position = i6 + 1;
        this.buffer[i6] = (byte) ((int) ((j >> 40) & 255));
        int i7 = this.position;
        this.position = i7 + 1;
        this.buffer[i7] = (byte) ((int) ((j >> 48) & 255));
        int i8 = this.position;
        this.position = i8 + 1;
        this.buffer[i8] = (byte) ((int) ((j >> 56) & 255));
    }

    public final void writeStringNoTag(String str) {
        try {
            byte[] bArr;
            int i2;
            int encodeUtf8;
            try {
                // Worst-case UTF-8 size at three bytes per UTF-16 char, used to bound the space
                // before encoding.
                int length = str.length() * 3;
                int varint32Size3 = varint32Size(length);
                int i5 = varint32Size3 + length;
                int i6 = this.limit;
                // Even an empty buffer could not hold the worst case, so the text is encoded into
                // its own array of that size and written as prefix plus bytes. encodeUtf8 returns
                // the end offset, which from 0 is the byte count.
                if (i5 > i6) {
                    byte[] bArr3 = new byte[length];
                    int encodeUtf82 = Utf8Codec.encodeUtf8(str, bArr3, 0, length);
                    writeVarint32(encodeUtf82);
                    writeRawBytes(bArr3, encodeUtf82);
                    return;
                }
                // Flushing here makes the worst case fit in the remaining space, so encoding
                // straight into the buffer below has room.
                if (i5 > i6 - this.position) {
                    flushBuffer();
                }
                // Prefix size for one byte per char. When it equals the worst-case prefix size,
                // the real length needs that same number of prefix bytes whatever the text
                // contains.
                int i7 = varint32Size(str.length());
                int i8 = this.position;
                try {
                    if (i7 == varint32Size3) {
                        // The length prefix size is known up front, so encode in place after it.
                        int i9 = i8 + i7;
                        this.position = i9;
                        encodeUtf8 = Utf8Codec.encodeUtf8(str, this.buffer, i9, this.limit - i9);
                        this.position = i8;
                        // encodeUtf8 returned the end position, so the byte count is end minus
                        // start minus prefix. For "héllo" at position 0, the text fills 1 to 7,
                        // giving a one-byte prefix of 6.
                        writeRawVarint32((encodeUtf8 - i8) - i7);
                        this.position = encodeUtf8;
                    } else {
                        // The two prefix sizes differ, so the exact UTF-8 length is computed first
                        // and written before the text.
                        int encodedLength = Utf8Codec.encodedLength(str);
                        writeRawVarint32(encodedLength);
                        bArr = this.buffer;
                        i2 = this.position;
                        int encodeUtf83 = Utf8Codec.encodeUtf8(str, bArr, i2, encodedLength);
                        this.position = encodeUtf83;
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    // The encoder writing past the buffer end is reported as an
                    // IllegalEncodingException.
                    throw new IllegalEncodingException(e);
                } catch (UnpairedSurrogateException e) {
                    // Rewinds any partly written prefix or text before the outer handler writes
                    // the fallback encoding.
                    this.position = i8;
                    throw e;
                }
            } catch (UnpairedSurrogateException e2) {
                Logger logger = LOGGER;
                Level level = Level.WARNING;
                logger.logp(level, "com.google.protobuf.CodedOutputStream", "inefficientWriteStringNoTag",
                        "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", e2);
                // The fallback encodes with String.getBytes, which does not throw on an unpaired
                // surrogate, then writes the result like any other byte array.
                byte[] bytes = str.getBytes(Charsets2.UTF_8);
                try {
                    int length2 = bytes.length;
                    writeVarint32(length2);
                    writeRawBytes(bytes, length2);
                } catch (IndexOutOfBoundsException e3) {
                    throw new IllegalEncodingException(e3);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void writeFixed64Field(int i, long j) {
        // Wire type 1 marks an eight-byte little-endian payload; 18 bytes covers the tag plus
        // those eight.
        ensureSpace(18);
        writeRawVarint32(i << 3 | 1);
        writeRawLittleEndian64(j);
    }

    public final void writeUInt64Field(int i, long j) {
        ensureSpace(20);
        writeRawVarint32(i << 3);
        writeRawVarint64(j);
    }

    public final void writeFixed32NoTag(int i) {
        ensureSpace(4);
        writeRawLittleEndian32(i);
    }

    public final void writeVarint64NoTag(long j) {
        ensureSpace(10);
        writeRawVarint64(j);
    }

    /**
     * Emits seven bits per byte, low group first, setting 0x80 on every byte but the last: 300
     * becomes AC 02. The unsigned shift lets a negative value end after ten bytes. The
     * MemoryAccess branch stores the same bytes at the array base offset plus position.
     */
    public final void writeRawVarint64(long j) {
        if (UNSAFE_ENABLED) {
            while (true) {
                int i = (int) j;
                int i2 = this.position;
                if ((j & (-128)) == 0) {
                    this.position = i2 + 1;
                    MemoryAccess.ACCESSOR.putByte(this.buffer, MemoryAccess.BYTE_ARRAY_BASE_OFFSET + i2, (byte) i);
                    return;
                } else {
                    this.position = i2 + 1;
                    MemoryAccess.ACCESSOR.putByte(this.buffer, MemoryAccess.BYTE_ARRAY_BASE_OFFSET + i2, (byte) (i & 127 | 128));
                    j >>>= 7;
                }
            }
        } else {
            while (true) {
                int i3 = (int) j;
                int i4 = this.position;
                if ((j & (-128)) == 0) {
                    this.position = i4 + 1;
                    this.buffer[i4] = (byte) i3;
                    return;
                } else {
                    this.position = i4 + 1;
                    this.buffer[i4] = (byte) (i3 & 127 | 128);
                    j >>>= 7;
                }
            }
        }
    }

    /**
     * Same seven-bit grouping for ints. A negative int takes five bytes because the unsigned shift
     * fills with zeros.
     */
    public final void writeRawVarint32(int i) {
        if (UNSAFE_ENABLED) {
            while (true) {
                int i3 = i & (-128);
                int i4 = this.position;
                if (i3 == 0) {
                    this.position = i4 + 1;
                    MemoryAccess.ACCESSOR.putByte(this.buffer, MemoryAccess.BYTE_ARRAY_BASE_OFFSET + i4, (byte) i);
                    return;
                } else {
                    this.position = i4 + 1;
                    MemoryAccess.ACCESSOR.putByte(this.buffer, MemoryAccess.BYTE_ARRAY_BASE_OFFSET + i4, (byte) ((i & 127) | 128));
                    i >>>= 7;
                }
            }
        } else {
            while (true) {
                int i5 = i & (-128);
                int i6 = this.position;
                if (i5 == 0) {
                    this.position = i6 + 1;
                    this.buffer[i6] = (byte) i;
                    return;
                } else {
                    this.position = i6 + 1;
                    this.buffer[i6] = (byte) ((i & 127) | 128);
                    i >>>= 7;
                }
            }
        }
    }

    public final void writeVarint32(int i) {
        ensureSpace(5);
        writeRawVarint32(i);
    }

    /**
     * Flushes only when fewer than i bytes remain. This relies on i never exceeding the buffer
     * length, which the 20-byte minimum ensures for the sizes used here.
     */
    public final void ensureSpace(int i) {
        if (this.limit - this.position < i) {
            flushBuffer();
        }
    }

    /**
     * Matches what writeStringNoTag emits: UTF-8 length plus its varint prefix. When the string
     * has an unpaired surrogate, the getBytes length is used, as in the fallback there.
     */
    public static int stringSize(String str) {
        int i;
        byte[] bytes;
        try {
            i = Utf8Codec.encodedLength(str);
        } catch (UnpairedSurrogateException e) {
            bytes = str.getBytes(Charsets2.UTF_8);
            i = bytes.length;
        }
        return i + varint32Size(i);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
