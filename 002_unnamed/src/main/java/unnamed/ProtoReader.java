/*
 * Abstract reader for protocol-buffer style wire input, with one factory and shared depth-guarded
 * skipping. newInstance returns a stream-backed reader, or, for a null stream, an array-backed
 * reader over an empty array with a zero limit pushed. Both skip loops read a tag, stop on tag 0
 * and check that baseDepth plus nestingDepth is below 100. They raise nestingDepth only around the
 * single field skip, so the count returns to its prior value. Subclasses supply every primitive
 * read, limit and tag operation.
 */
package unnamed;

import java.io.InputStream;

public abstract class ProtoReader {
    /**
     * baseDepth and nestingDepth are summed for the depth check; only nestingDepth is changed
     * here.
     */
    public int baseDepth;
    public int nestingDepth;
    public Object cachedValue;

    public ProtoReader() {
    }

    public static ProtoReader newInstance(InputStream stream) {
        if (stream == null) {
            byte[] bytes = ByteArrays.EMPTY;
            ArrayProtoReader reader = new ArrayProtoReader(bytes);
            try {
                if (false) {
                    throw (ProtoFormatException) null;
                }
                // A zero limit is pushed on the empty reader before it is returned; any
                // ProtoFormatException is rethrown as IllegalArgumentException.
                reader.pushLimit(0);
                return reader;
            } catch (ProtoFormatException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return new StreamProtoReader(stream);
    }

    public abstract byte[] readRawBytes(int size);

    public final void checkRecursionDepth() {
        // Allows combined depths 0 through 99; e.g. baseDepth 98 with nestingDepth 2 sums to 100
        // and fails through ParseErrors.fail.
        if (baseDepth + nestingDepth < 100) {
            return;
        }
        ParseErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
    }

    public abstract int pushSizeLimit(int limit);

    /**
     * Skips fields until readTag returns 0 or skipField returns false; unlike skipNextMessage, it
     * throws ProtoParseException itself instead of calling checkRecursionDepth.
     */
    public final void skipMessage() throws ProtoParseException {
        boolean more;
        do {
            int tag = readTag();
            if (tag == 0) {
                return;
            }
            if (baseDepth + nestingDepth >= 100) {
                throw new ProtoParseException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
            // Raised only for the duration of skipField, so any depth check made during that call
            // sees one more level; if skipField throws, the decrement is not reached.
            nestingDepth++;
            more = skipField(tag);
            nestingDepth--;
        } while (more);
    }

    public abstract float readFloat();

    /**
     * Same loop as skipMessage, but over readNextTag and skipNextField, with the depth check
     * delegated to checkRecursionDepth.
     */
    public final void skipNextMessage() {
        boolean more;
        do {
            int tag = readNextTag();
            if (tag == 0) {
                return;
            }
            checkRecursionDepth();
            nestingDepth++;
            more = skipNextField(tag);
            nestingDepth--;
        } while (more);
    }

    public abstract int readInt32();

    public abstract void checkLastTagWas(int value);

    public abstract float readRawFloat();

    public abstract boolean readBool();

    public abstract long readInt64();

    public abstract int readUInt32();

    public abstract boolean isAtEnd();

    public abstract double readDouble();

    public abstract int readNextTag();

    public abstract boolean skipNextField(int tag);

    public abstract String readString();

    public abstract int readFixed32();

    public abstract long readUInt64();

    public abstract int readSFixed32();

    public abstract long readFixed64();

    public abstract long readSFixed64();

    public abstract int readSInt32();

    public abstract long readSInt64();

    public abstract long readRawVarint64();

    public abstract long readRawLittleEndian64();

    public abstract String readStringRequireUtf8();

    public abstract int readEnum();

    public abstract boolean skipField(int tag) throws ProtoParseException;

    public abstract String readStringBytes();

    public abstract long readVarint64();

    public abstract double readRawDouble();

    public abstract int readRawVarint32();

    public abstract long readLong();

    public abstract int readRawLittleEndian32();

    public abstract byte[] readByteArray();

    public abstract void popLimit(int limit);

    public abstract void skipRawBytes(int size);

    public abstract LiteralByteString3 readBytes();

    public abstract int getLastTag();

    public abstract int getBytesUntilLimit();

    public abstract void setRecursionLimit(int limit);

    public abstract void setSizeLimit(int limit);

    public abstract boolean canReadMore();

    public abstract ProtoMessage readRawMessage();

    public abstract int readRawBytesInto(byte[] target, int offset, int length);

    public abstract String readStringRaw();

    public abstract int getTotalBytesRead();

    public abstract int readInt();

    public abstract boolean isInitialized();

    public abstract int readUnsignedInt();

    public abstract long readRawLong();

    public abstract int getTagOffset();

    public abstract int readIntValue();

    public abstract long readLongValue();

    public abstract int pushLimit(int limit);

    public abstract int readEnumValue();

    public abstract int readTag();

    public ProtoReader(int recursionLimit) {
    }
}
