/*
 * Decodes protocol-buffer wire format from a slice of a byte array: tags, varints, zigzag and
 * fixed-width numbers, strings and bytes, advancing pos as it goes. Every read is bounded by
 * limit, the smaller of bufferEnd and currentLimit. pushLimit narrows currentLimit for a nested
 * message and returns the previous value, which the caller must pass back to popLimit once that
 * message is read. readTag records lastTag so skipField and checkLastTagWas can verify group ends.
 * Varints take an unrolled fast path when ten bytes remain and a byte-at-a-time path otherwise,
 * and checked decoding errors escape through rethrow without throws clauses.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ArrayProtoReader extends ProtoReader {
    /**
     * The whole backing array; reads stay between the constructor's offset and bufferEnd.
     */
    public final byte[] buffer;
    /**
     * Absolute index where the innermost pushed message ends; Integer.MAX_VALUE means no message
     * limit is active.
     */
    public int currentLimit = Integer.MAX_VALUE;
    /**
     * Start offset, used by pushLimit to count bytes consumed when pos plus a length overflows
     * int.
     */
    public final int initialPos;
    public int lastTag;
    /**
     * Effective read bound, kept equal to min(currentLimit, bufferEnd) by pushLimit and popLimit.
     */
    public int limit;
    public int pos;
    public final int bufferEnd;

    /**
     * i is the start offset and i2 the byte count, so bufferEnd is exclusive; e.g. offset 4 and
     * length 10 allow indices 4 through 13.
     */
    public ArrayProtoReader(byte[] bArr, int i, int i2, boolean z) {
        this.buffer = bArr;
        this.bufferEnd = i2 + i;
        this.limit = this.bufferEnd;
        this.pos = i;
        this.initialPos = this.pos;
    }

    @Override
    public final int getBytesUntilLimit() {
        // Returns the bytes left before the current message limit, or -1 if no limit is active.
        if (this.currentLimit == Integer.MAX_VALUE) {
            return -1;
        }
        return this.currentLimit - this.pos;
    }

    /**
     * Throws when lastTag, set by the latest readTag, differs from the expected tag; skipField
     * uses it to confirm a group closed with its own end-group tag.
     */
    @Override
    public final void checkLastTagWas(int i) {
        try {
            if (this.lastTag != i) {
                throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean skipField(int tag) {
        try {
            // The low three bits of a tag are the wire type: 0 varint, 1 eight fixed bytes, 2
            // length-prefixed, 3 group start, 4 group end, 5 four fixed bytes; 6 and 7 are
            // rejected.
            int wireType = tag & 7;
            int count = 0;
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 4) {
                                if (wireType != 5) {
                                    throw InvalidProtocolBufferException.invalidWireType();
                                }
                                this.skipRawBytes(4);
                                return true;
                            }
                            // An end-group tag returns false to tell the caller the group is over;
                            // with recursionDepth zero, checkLastTagWas(0) throws unless lastTag
                            // is 0.
                            if (recursionDepth == 0) {
                                this.checkLastTagWas(0);
                            }
                            return false;
                        }
                        // Skips the group's contents, then requires the closing tag to be the
                        // end-group tag of the same field; e.g. tag 27 (field 3, wire type 3) must
                        // close with 27 >>> 3 << 3 | 4 = 28.
                        this.startGroup();
                        this.checkLastTagWas(tag >>> 3 << 3 | 4);
                        return true;
                    }
                    // Reads the length prefix first; skipRawBytes rejects a negative length or one
                    // past limit.
                    this.skipRawBytes(this.readRawVarint32());
                    return true;
                }
                this.skipRawBytes(8);
                return true;
            }
            // Varint: skip bytes until one without the continuation bit.
            int remaining = this.limit - this.pos;
            byte[] bArr = this.buffer;
            // With ten or more bytes left no per-byte bound check is needed; a varint ends at a
            // byte whose top bit is clear, which as a signed Java byte means it is not negative,
            // and ten bytes without such a byte are malformed.
            if (remaining >= 10) {
                for (; count < 10; count++) {
                    if (bArr[this.pos++] >= 0) {
                        return true;
                    }
                }
                throw InvalidProtocolBufferException.malformedVarint();
            }
            // Near the limit each byte is bounds-checked first, so a varint cut off by the limit
            // fails as truncated instead of reading past it.
            while (true) {
                if (count >= 10) {
                    throw InvalidProtocolBufferException.malformedVarint();
                }
                int current = this.pos;
                if (current == this.limit) {
                    throw InvalidProtocolBufferException.truncatedMessage();
                }
                this.pos = current + 1;
                if (bArr[current] >= 0) {
                    break;
                }
                count++;
            }
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final double readDouble() {
        return Double.longBitsToDouble(this.readRawFixed64());
    }

    @Override
    public final float readFloat() {
        return Float.intBitsToFloat(this.readRawFixed32());
    }

    @Override
    public final long readUInt64() {
        return this.readVarint64();
    }

    @Override
    public final long readInt64() {
        return this.readVarint64();
    }

    public final int readInt32() {
        return this.readVarint32();
    }

    @Override
    public final long readFixed64() {
        return this.readRawFixed64();
    }

    @Override
    public final int readFixed32() {
        return this.readRawFixed32();
    }

    /**
     * Reads the full 64-bit varint, so any non-zero encoding, not only 1, yields true.
     */
    @Override
    public final boolean readBool() {
        return this.readVarint64() != 0;
    }

    /**
     * Reads a varint length, then that many bytes through the platform String constructor as
     * UTF-8, which replaces malformed sequences instead of failing; zero gives the empty string, a
     * negative length throws negativeSize, and a length past limit throws truncatedMessage.
     */
    @Override
    public final String readString() {
        try {
            int size = this.readRawVarint32();
            if (size > 0) {
                int end = this.limit;
                int start = this.pos;
                if (size <= end - start) {
                    String s = new String(this.buffer, start, size, StandardCharsets.UTF_8);
                    this.pos += size;
                    return s;
                }
            }
            if (size == 0) {
                return "";
            }
            if (size < 0) {
                throw InvalidProtocolBufferException.negativeSize();
            }
            throw InvalidProtocolBufferException.truncatedMessage();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same framing as readString, but the bytes are decoded by Utf8Support.processor, and the
     * checked exception is declared instead of passing through rethrow.
     */
    @Override
    public final String readStringRequireUtf8() throws InvalidProtocolBufferException {
        int size = this.readRawVarint32();
        String s = "";
        if (size > 0) {
            int end = this.limit;
            int start = this.pos;
            if (size <= end - start) {
                if (size == 0) {
                    Utf8Decoder decoder = Utf8Support.processor;
                } else {
                    s = Utf8Support.processor.decode(this.buffer, start, size);
                }
                this.pos += size;
                return s;
            }
        }
        if (size == 0) {
            return "";
        }
        // Zero has already returned, so only a negative length reaches this check.
        if (size <= 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        throw InvalidProtocolBufferException.truncatedMessage();
    }

    /**
     * Reads a varint length and copies that many bytes with ByteStrings.copyFrom; zero yields
     * ByteStrings.EMPTY, and a length past limit or below zero reaches the checks below, which
     * throw truncatedMessage or negativeSize.
     */
    @Override
    public final ByteString2 readBytes() {
        try {
            int size = this.readRawVarint32();
            byte[] bArr = this.buffer;
            if (size > 0) {
                int end = this.limit;
                int start = this.pos;
                if (size <= end - start) {
                    ByteString2 bytes = ByteStrings.copyFrom(bArr, start, size);
                    this.pos += size;
                    return bytes;
                }
            }
            if (size == 0) {
                return ByteStrings.EMPTY;
            }
            byte[] copyOfRange;
            if (size > 0) {
                int end = this.limit;
                int start = this.pos;
                if (size > end - start) {
                    throw InvalidProtocolBufferException.truncatedMessage();
                }
                copyOfRange = Arrays.copyOfRange(bArr, start, this.pos = size + start);
            } else {
                if (size != 0) {
                    throw InvalidProtocolBufferException.negativeSize();
                }
                copyOfRange = ByteUtil.EMPTY_BYTE_ARRAY;
            }
            ByteString2 empty = ByteStrings.EMPTY;
            if (copyOfRange.length == 0) {
                return ByteStrings.EMPTY;
            }
            return new ByteString2(copyOfRange);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final int readUInt32() {
        return this.readInt32();
    }

    @Override
    public final int readEnum() {
        return this.readInt32();
    }

    @Override
    public final int readSFixed32() {
        return this.readRawFixed32();
    }

    @Override
    public final long readSFixed64() {
        return this.readRawFixed64();
    }

    /**
     * Zigzag decoding maps raw 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2, with the low bit choosing the
     * sign; e.g. raw 3 gives -(1) ^ 1 = -2 and raw 4 gives 0 ^ 2 = 2.
     */
    @Override
    public final int readSInt32() {
        int readRawVarint32 = this.readRawVarint32();
        return -(readRawVarint32 & 1) ^ (readRawVarint32 >>> 1);
    }

    @Override
    public final long readSInt64() {
        long readVarint64 = this.readVarint64();
        // The same zigzag step over 64 bits; the unsigned shift keeps the top bit from spreading
        // into the result.
        return -(readVarint64 & 1) ^ (readVarint64 >>> 1);
    }

    /**
     * i is the nested message's byte length; the new absolute limit pos + i may not pass the
     * enclosing currentLimit, since that would mean the child claims more bytes than its parent
     * holds.
     */
    @Override
    public final int pushLimit(int i) {
        try {
            if (i < 0) {
                throw InvalidProtocolBufferException.negativeSize();
            }
            int start = this.pos;
            int newLimit = start + i;
            // pos + i overflowed int: the limit is clamped to Integer.MAX_VALUE, unless i exceeds
            // Integer.MAX_VALUE minus the bytes consumed since initialPos, which throws.
            if (newLimit < 0) {
                int consumed = start - this.initialPos;
                newLimit = Integer.MAX_VALUE;
                if (i > Integer.MAX_VALUE - consumed) {
                    throw new InvalidProtocolBufferException("Protocol message was too large.  May be malicious.  Use CodedInputStream.setSizeLimit() to increase the size limit. If reading multiple messages, consider resetting the counter between each message using CodedInputStream.resetSizeCounter().");
                }
            }
            int oldLimit = this.currentLimit;
            if (newLimit > oldLimit) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            this.currentLimit = newLimit;
            // The buffer end still bounds reads; e.g. pos 10, i 5 and bufferEnd 12 set
            // currentLimit to 15 but limit to 12, so a read past index 12 fails as truncated.
            int end = this.bufferEnd;
            if (newLimit <= end) {
                this.limit = newLimit;
                return oldLimit;
            }
            this.limit = end;
            return oldLimit;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Restores the value pushLimit returned and recomputes limit as the smaller of it and
     * bufferEnd, so reading resumes within the enclosing message.
     */
    @Override
    public final void popLimit(int i) {
        this.currentLimit = i;
        if (this.currentLimit > this.bufferEnd) {
            this.limit = this.bufferEnd;
        } else {
            this.limit = this.currentLimit;
        }
    }

    /**
     * Returns 0 at limit, which callers see as end of message; a tag whose field number (tag >>>
     * 3) is zero throws, so 0 never comes from real data, e.g. tag 8 is field 1 with wire type 0.
     */
    @Override
    public final int readTag() {
        try {
            if (this.isAtEnd()) {
                this.lastTag = 0;
                return 0;
            }
            this.lastTag = this.readRawVarint32();
            if (!((this.lastTag >>> 3) == 0)) {
                return this.lastTag;
            }
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final int readLength() {
        return this.readRawVarint32();
    }

    /**
     * True at a pushed message limit as well as at the buffer end, because limit is the smaller of
     * the two.
     */
    @Override
    public final boolean isAtEnd() {
        return this.pos == this.limit;
    }

    public final int readRawVarint32() {
        return this.readVarint32();
    }

    // Fast path decodes in place when enough bytes remain; otherwise falls back to the byte-by-byte loop.
    public final int readVarint32() {
        // A one-byte varint, whose byte is not negative, returns at once; otherwise the fast path
        // needs ten bytes from start, the longest varint, so none of its reads can pass limit.
        int start = this.pos;
        int end = this.limit;
        if (end != start) {
            int next = start + 1;
            byte[] bArr = this.buffer;
            byte first = bArr[start];
            if (first >= 0) {
                this.pos = next;
                return first;
            }
            if (end - next >= 9) {
                int p = start + 2;
                // Each step XORs in the next byte shifted 7 bits further; a negative byte
                // sign-extends and flips the running value's sign, so each branch tests for the
                // sign meaning the byte just added was the last, and the closing constant cancels
                // bits folded in by earlier bytes. E.g. bytes 0xAC 0x02: x = 0xFFFFFFAC ^ 0x100 =
                // 0xFFFFFEAC, negative, so x ^ 0xffffff80 = 0x12C = 300.
                int x = first ^ bArr[next] << 7;
                int result;
                if (x < 0) {
                    result = x ^ 0xffffff80;
                } else {
                    int q = start + 3;
                    int x2 = x ^ bArr[p] << 14;
                    if (x2 >= 0) {
                        result = x2 ^ 0x3f80;
                        p = q;
                    } else {
                        p = start + 4;
                        int x3 = x2 ^ bArr[q] << 21;
                        if (x3 < 0) {
                            result = x3 ^ 0xffe03f80;
                        } else {
                            q = start + 5;
                            // The fifth byte fills the top of the int; bytes six to ten are only
                            // scanned for the terminator and their bits are dropped, so a ten-byte
                            // negative int32 reads back as its low 32 bits.
                            byte b = bArr[p];
                            result = x3 ^ b << 28 ^ 0xfe03f80;
                            if (b < 0) {
                                p = start + 6;
                                if (bArr[q] < 0) {
                                    q = start + 7;
                                    if (bArr[p] < 0) {
                                        p = start + 8;
                                        if (bArr[q] < 0) {
                                            q = start + 9;
                                            if (bArr[p] < 0) {
                                                p = start + 10;
                                                // All ten bytes carry a continuation bit: the slow
                                                // path rereads from the unmoved pos and throws
                                                // malformedVarint.
                                                if (bArr[q] < 0) {
                                                    return (int) this.readRawVarint64SlowPath();
                                                }
                                            } else {
                                                p = q;
                                            }
                                        }
                                    } else {
                                        p = q;
                                    }
                                }
                            } else {
                                p = q;
                            }
                        }
                    }
                }
                this.pos = p;
                return result;
            }
        }
        // Fewer than ten bytes remain, or none: the slow path bounds-checks each byte and throws
        // truncatedMessage at limit.
        return (int) this.readRawVarint64SlowPath();
    }

    // Fast path decodes in place when enough bytes remain; otherwise falls back to the byte-by-byte loop.
    public final long readVarint64() {
        // Same scheme as readVarint32, continued in a long from bit 28 on so all ten bytes
        // contribute; the alternating constants again cancel bits folded in by earlier bytes.
        int start = this.pos;
        int end = this.limit;
        if (end != start) {
            int next = start + 1;
            byte[] bArr = this.buffer;
            byte first = bArr[start];
            if (first >= 0) {
                this.pos = next;
                return first;
            }
            if (end - next >= 9) {
                int p = start + 2;
                int x = first ^ bArr[next] << 7;
                int small;
                long result;
                if (x >= 0) {
                    int q = start + 3;
                    int x2 = x ^ bArr[p] << 14;
                    if (x2 >= 0) {
                        result = x2 ^ 0x3f80;
                        p = q;
                    } else {
                        p = start + 4;
                        int x3 = x2 ^ bArr[q] << 21;
                        if (x3 < 0) {
                            small = x3 ^ 0xffe03f80;
                            result = small;
                        } else {
                            q = start + 5;
                            long y = x3 ^ (long) bArr[p] << 28;
                            long posMask;
                            if (y < 0L) {
                                p = start + 6;
                                long z = y ^ (long) bArr[q] << 35;
                                long negMask;
                                if (z < 0L) {
                                    negMask = -34093383808L;
                                    result = negMask ^ z;
                                } else {
                                    q = start + 7;
                                    y = z ^ (long) bArr[p] << 42;
                                    if (y >= 0L) {
                                        posMask = 4363953127296L;
                                        result = posMask ^ y;
                                        p = q;
                                    } else {
                                        p = start + 8;
                                        z = y ^ (long) bArr[q] << 49;
                                        if (z < 0L) {
                                            negMask = -558586000294016L;
                                            result = negMask ^ z;
                                        } else {
                                            q = start + 9;
                                            y = z ^ (long) bArr[p] << 56;
                                            if (y >= 0L) {
                                                posMask = 71499008037633920L;
                                                result = posMask ^ y;
                                                p = q;
                                            } else {
                                                p = start + 10;
                                                z = y ^ (long) bArr[q] << 63;
                                                if (z < 0L) {
                                                    // A negative value at the tenth byte sends decoding
                                                    // to the slow path, which starts again from the
                                                    // unmoved pos.
                                                    return this.readRawVarint64SlowPath();
                                                }
                                                negMask = -9151873028817141888L;
                                                result = negMask ^ z;
                                            }
                                        }
                                    }
                                }
                            } else {
                                posMask = 266354560L;
                                result = posMask ^ y;
                                p = q;
                            }
                        }
                    }
                } else {
                    small = x ^ 0xffffff80;
                    result = small;
                }
                this.pos = p;
                return result;
            }
        }
        return this.readRawVarint64SlowPath();
    }

    /**
     * Reads eight bytes little-endian, least significant first, masking each with 0xff so its sign
     * does not spread upward; e.g. bytes 01 02 00 00 00 00 00 00 give 0x0201 = 513.
     */
    public final long readRawFixed64() {
        try {
            int i = this.pos;
            if (this.limit - i < 8) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            this.pos = i + 8;
            byte[] bArr = this.buffer;
            long value = bArr[i] & 0xffL | (bArr[i + 1] & 0xffL) << 8 | (bArr[i + 2] & 0xffL) << 16 | (bArr[i + 3] & 0xffL) << 24
                    | (bArr[i + 4] & 0xffL) << 32 | (bArr[i + 5] & 0xffL) << 40 | (bArr[i + 6] & 0xffL) << 48;
            i += 7;
            return value | (bArr[i] & 0xffL) << 56;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Four-byte little-endian form of the same read; e.g. bytes FF FF FF FF give -1.
     */
    public final int readRawFixed32() {
        try {
            int i = this.pos;
            if (this.limit - i < 4) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            this.pos = i + 4;
            byte[] bArr = this.buffer;
            int value = bArr[i] & 0xff | (bArr[i + 1] & 0xff) << 8 | (bArr[i + 2] & 0xff) << 16;
            i += 3;
            return value | (bArr[i] & 0xff) << 24;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Advances pos by i; a negative count throws negativeSize and a count past limit throws
     * truncatedMessage, leaving pos unchanged.
     */
    public final void skipRawBytes(int i) {
        try {
            if (i >= 0) {
                int i2 = this.limit;
                int i3 = this.pos;
                if (i <= i2 - i3) {
                    this.pos = i3 + i;
                    return;
                }
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            throw InvalidProtocolBufferException.negativeSize();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes one byte at a time, ORing each byte's low seven bits in at shifts 0, 7, ..., 63, so
     * at most ten bytes are read; the first byte with its top bit clear ends the value, reaching
     * limit first throws truncatedMessage, and ten continuation bytes throw malformedVarint.
     */
    public final long readRawVarint64SlowPath() {
        try {
            long j = 0;
            for (int i = 0; i < 64; i += 7) {
                int i2 = this.pos;
                if (i2 == this.limit) {
                    throw InvalidProtocolBufferException.truncatedMessage();
                }
                this.pos = i2 + 1;
                j |= ((long) (this.buffer[i2] & 127)) << i;
                if ((this.buffer[i2] & 128) == 0) {
                    return j;
                }
            }
            throw InvalidProtocolBufferException.malformedVarint();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

	/** @noinspection ConstantConditions*/
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		//noinspection unchecked
		throw (T) t;
	}
}
