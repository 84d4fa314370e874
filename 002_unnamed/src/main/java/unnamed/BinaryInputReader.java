/*
 * Decodes varints, ZigZag values, little-endian fixed-width integers and tags straight from a byte
 * array, moving bufferPos inside the window from bufferStart to bufferSize. pushLimit narrows the
 * window to a nested message's end by lowering bufferSize and holding the hidden tail in
 * bufferSizeAfterLimit. recomputeLimit re-trims the window whenever currentLimit changes. Fast
 * varint paths read without per-byte bounds checks when ten bytes remain and otherwise use the
 * checked slow path. Failures leave through rethrow, so no method declares them.
 */
package unnamed;

/**
 * Reads and decodes protocol message fields from a byte array.
 */
public final class BinaryInputReader {

    /**
     * Exclusive end of readable bytes; lowering it is what makes isAtEnd and every bounds check
     * stop at a pushed limit.
     */
    public int bufferSize;
    /** Bytes past the current limit that are hidden from {@code bufferSize}. */
    public int bufferSizeAfterLimit;
    public int bufferPos;
    /**
     * Set to 0 when readTag hits the end of the window.
     */
    public int lastTag;
    public ArgumentSource extensionRegistry;
    public final int bufferStart;
    public final byte[] buffer;
    /**
     * The end of the current message, measured from {@code bufferStart}.
     */
    public int currentLimit;
    public final byte recursionLimit;
    public int depth;

    public BinaryInputReader(
            byte[] buffer, int off, int len, final boolean immutable) {
        this.recursionLimit = 100;
        // Starts unlimited, so the first pushLimit is checked against Integer.MAX_VALUE.
        this.currentLimit = Integer.MAX_VALUE;
        this.buffer = buffer;
        this.bufferSize = off + len;
        this.bufferPos = off;
        // off is both start and position, so byte counts and limits are relative to off, not to
        // index 0.
        this.bufferStart = off;
    }

    /**
     * Decode a ZigZag-encoded 32-bit value.  ZigZag encodes signed integers
     * into values that can be efficiently encoded with varint.  (Otherwise,
     * negative values must be sign-extended to 64 bits to be varint encoded,
     * thus always taking 10 bytes on the wire.)
     *
     * @param n An unsigned 32-bit integer, stored in a signed int because
     *          Java has no explicit unsigned support.
     * @return A signed 32-bit integer.
     */
    public static int decodeZigZag32(final int n) {
        // Example: n = 3 gives 1 ^ -1 = -2; n = 4 gives 2 ^ 0 = 2.
        return (n >>> 1) ^ -(n & 1);
    }

    /**
     * Decode a ZigZag-encoded 64-bit value.  ZigZag encodes signed integers
     * into values that can be efficiently encoded with varint.  (Otherwise,
     * negative values must be sign-extended to 64 bits to be varint encoded,
     * thus always taking 10 bytes on the wire.)
     *
     * @param n An unsigned 64-bit integer, stored in a signed long because
     *          Java has no explicit unsigned support.
     * @return A signed 64-bit integer.
     */
    public static long decodeZigZag64(final long n) {
        // Same mapping in 64 bits: 1 decodes to -1, 2 to 1.
        return (n >>> 1) ^ -(n & 1);
    }

    /**
     * Limits reading to {@code byteLimit} bytes past the current position.
     *
     * @return the old limit.
     */
    public final int pushLimit(int byteLimit) throws ParseException {
        if (byteLimit < 0) {
            throw ParseException.negativeSize();
        }
        // Turns the length into an offset from bufferStart; a sum past Integer.MAX_VALUE wraps
        // negative and is caught next.
        byteLimit += getTotalBytesRead();
        if (byteLimit < 0) {
            throw new ParseException(
                    "Protocol message was too large.  May be malicious.  "
                            + "Use CodedInputStream.setSizeLimit() to increase the size limit."
                            + " If reading multiple messages, consider resetting the counter"
                            + " between each message using"
                            + " CodedInputStream.resetSizeCounter().");
        }
        final int oldLimit = this.currentLimit;
        // A nested limit may not reach past the enclosing one: with limit 20 and 5 bytes read,
        // pushLimit(16) needs 21 and throws.
        if (byteLimit > oldLimit) {
            throw ParseException.truncatedMessage();
        }
        this.currentLimit = byteLimit;

        recomputeLimit();
        // The class keeps no stack of limits, so the caller must hold this value to restore the
        // outer window.
        return oldLimit;
    }

    /**
     * Attempt to read a field tag, returning zero if we have reached EOF.
     * Protocol message parsers use this to read tags, since a protocol message
     * may legally end wherever a tag occurs, and zero is not a valid tag number.
     */
    public final int readTag() {
        try {
            // Reaching a pushed limit also reads as tag 0, not as an error.
            if (this.isAtEnd()) {
                this.lastTag = 0;
                return 0;
            }

            this.lastTag = this.readVarint32();
            // Low 3 bits hold the wire type and the rest the field number: tag 8 is field 1, tag 5
            // is field 0 and rejected.
            if (this.lastTag >>> 3 == 0) {
                // If we actually read zero (or any tag number corresponding to field
                // number zero), that's not a valid tag.
                throw new ParseException("Protocol message contained an invalid tag (zero).");
            }
            return this.lastTag;
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Read a {@code bool} field value from the internal buffer.
     */
    public final boolean readBool() {
        // Any nonzero varint, of any length, is true.
        return this.readVarint64() != 0L;
    }

    /**
     * Read a {@code fixed64} field value from the internal buffer.
     */
    public final long readFixed64() {
        try {
            final byte[] buffer = this.buffer;
            int pos = this.bufferPos;
            // All 8 bytes are checked up front, so the unchecked reads below stay inside the
            // window.
            if (this.bufferSize - pos < 8) {
                throw ParseException.truncatedMessage();
            }
            this.bufferPos = pos + 8;
            // The first byte is lowest; & 0xFFL stops sign extension, so byte -1 adds 0xFF, not
            // all ones.
            return (buffer[pos] & 0xFFL)
                    | ((buffer[++pos] & 0xFFL) << 8)
                    | ((buffer[++pos] & 0xFFL) << 16)
                    | ((buffer[++pos] & 0xFFL) << 24)
                    | ((buffer[++pos] & 0xFFL) << 32)
                    | ((buffer[++pos] & 0xFFL) << 40)
                    | ((buffer[++pos] & 0xFFL) << 48)
                    | ((buffer[++pos] & 0xFFL) << 56);
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Read a raw Varint from the stream.  If larger than 32 bits, discard the
     * upper bits.
     */
    public final int readVarint32() {
        int tempPos = this.bufferPos;
        if (this.bufferSize != tempPos) {
            final byte[] buffer = this.buffer;
            int x;
            // Bytes 0 to 127 are non-negative as signed bytes and return at once.
            if ((x = buffer[tempPos++]) >= 0) {
                this.bufferPos = tempPos;
                return x;
            } else if (this.bufferSize - tempPos < 9) {
                return (int) this.readVarint64SlowPath();
            } else {
                int y;
                // Each byte is XORed in with its sign still attached, and the sign of x shows
                // whether the byte just added had its continuation bit. The expected sign
                // alternates because each byte's sign extension cancels the previous one. The
                // matching constant then clears the leftover high bits. Example: 0xAC 0x02 gives
                // 0xFFFFFEAC, which is negative, and XOR with ~0 << 7 yields 0x12C, that is 300.
                if ((x = x ^ (buffer[tempPos++] << 7)) < 0) {
                    x ^= (~0 << 7);
                } else if ((x = x ^ (buffer[tempPos++] << 14)) >= 0) {
                    x ^= (~0 << 7) ^ (~0 << 14);
                } else if ((x = x ^ (buffer[tempPos++] << 21)) < 0) {
                    x ^= (~0 << 7) ^ (~0 << 14) ^ (~0 << 21);
                } else {
                    y = buffer[tempPos++];
                    x = x ^ (y << 28);
                    x ^= (~0 << 7) ^ (~0 << 14) ^ (~0 << 21) ^ (~0 << 28);
                    // Skip the remaining bytes of a 64-bit varint; too many means it is malformed.
                    if (y < 0
                            && buffer[tempPos++] < 0
                            && buffer[tempPos++] < 0
                            && buffer[tempPos++] < 0
                            && buffer[tempPos++] < 0
                            && buffer[tempPos++] < 0) {
                        return (int) this.readVarint64SlowPath();
                    }
                }
                this.bufferPos = tempPos;
                return x;
            }
        }
        // With an empty window the slow path throws a truncated-message error.
        return (int) this.readVarint64SlowPath();
    }

    /**
     * Read a raw Varint from the stream.
     */
    public final long readVarint64() {
        // Inline implementation, avoid all method calls.
        int tempPos = this.bufferPos;
        if (this.bufferSize != tempPos) {
            final byte[] buffer = this.buffer;
            int y;
            long x;
            if ((y = buffer[tempPos++]) >= 0) {
                this.bufferPos = tempPos;
                return y;
            } else if (this.bufferSize - tempPos < 9) {
                return this.readVarint64SlowPath();
            } else if ((y = y ^ (buffer[tempPos++] << 7)) < 0) {
                x = y ^ (~0 << 7);
            } else if ((y = y ^ (buffer[tempPos++] << 14)) >= 0) {
                x = y ^ ((~0 << 7) ^ (~0 << 14));
            } else if ((y = y ^ (buffer[tempPos++] << 21)) < 0) {
                x = y ^ ((~0 << 7) ^ (~0 << 14) ^ (~0 << 21));
            } else if ((x = y ^ ((long) buffer[tempPos++] << 28)) >= 0L) {
                x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28);
            } else if ((x = x ^ ((long) buffer[tempPos++] << 35)) < 0L) {
                x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35);
            } else if ((x = x ^ ((long) buffer[tempPos++] << 42)) >= 0L) {
                x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42);
            } else if ((x = x ^ ((long) buffer[tempPos++] << 49)) < 0L) {
                x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42) ^ (~0L << 49);
            } else {
                x = x ^ ((long) buffer[tempPos++] << 56);
                x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35)
                        ^ (~0L << 42) ^ (~0L << 49) ^ (~0L << 56);
                // A tenth byte that still has its high bit means more than ten bytes; the slow
                // path then rejects it as malformed.
                if (x < 0L
                        && buffer[tempPos++] < 0L)

                {
                    return this.readVarint64SlowPath();
                }
            }
            this.bufferPos = tempPos;
            return x;
        }
        return this.readVarint64SlowPath();
    }

    /**
     * Returns true if the reader has reached the end of the input or a limit
     * set with {@link #pushLimit(int)}.
     */
    public final boolean isAtEnd() {
        return this.bufferPos == this.bufferSize;
    }

    /**
     * Returns the total number of bytes read since this reader was created.
     */
    public final int getTotalBytesRead() {
        // Relative to bufferStart: with off 10 and position 14 this returns 4.
        return this.bufferPos - this.bufferStart;
    }

    /**
     * Read a {@code fixed32} field value from the internal buffer.
     */
    public final int readFixed32() {
        try {
            final byte[] buffer = this.buffer;
            int pos = this.bufferPos;
            if (this.bufferSize - pos < 4) {
                throw ParseException.truncatedMessage();
            }
            this.bufferPos = pos + 4;

            // The result is negative when the last byte's high bit is set: bytes 01 00 00 80 give
            // 0x80000001.
            return (buffer[pos] & 0xFF)
                    | ((buffer[++pos] & 0xFF) << 8)
                    | ((buffer[++pos] & 0xFF) << 16)
                    | ((buffer[++pos] & 0xFF) << 24);
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads a varint one byte at a time, for cases the fast paths do not handle.
     */
    public final long readVarint64SlowPath() {
        try {
            long result = 0;
            // Ten passes, shifts 0 to 63; a tenth byte that still has its continuation bit falls
            // through to the malformed error.
            for (int shift = 0; shift < 64; shift += 7) {
                final int pos = this.bufferPos;
                if (pos == this.bufferSize) {
                    throw ParseException.truncatedMessage();
                }
                // Position advances per byte, so on truncated input bufferPos ends at the window
                // end.
                this.bufferPos = pos + 1;
                final byte b = this.buffer[pos];
                // From the tenth byte only the lowest bit survives the shift by 63.
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new ParseException("CodedInputStream encountered a malformed varint.");
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Recompute the bufferSize after a limit changes.
     */
    public final void recomputeLimit() {
        // First undoes the previous trim so bufferSize is the real end, then trims again against
        // currentLimit.
        this.bufferSize += this.bufferSizeAfterLimit;
        final int bufferEnd = this.bufferSize - this.bufferStart;
        // Example: start 0, 100 bytes, limit 30 hides 70 bytes and sets bufferSize to 30; with
        // limit Integer.MAX_VALUE the 70 return and nothing is hidden.
        if (bufferEnd > this.currentLimit) {
            this.bufferSizeAfterLimit = bufferEnd - this.currentLimit;
            this.bufferSize -= this.bufferSizeAfterLimit;
        } else {
            this.bufferSizeAfterLimit = 0;
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so checked exceptions pass through unchanged; the return type
        // only lets callers write throw rethrow(thrown).
        throw (T) thrown;
    }
}
