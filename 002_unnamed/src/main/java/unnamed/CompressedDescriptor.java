/*
 * Reads a versioned record from a ProtoReader and pairs a header message with an inflated payload.
 * Parsing runs in a fixed order. It reads a version varint, where anything above 1 is rejected,
 * then a varint it discards, then a length-bounded ProtoMessage14 header, then a length-prefixed
 * compressed body. The body is inflated through an InflaterHolder and parsed into MessageData2.
 * One Inflater is shared by both size paths and reset after each use, and the holder is closed on
 * every exit.
 */
package unnamed;

import java.util.Objects;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class CompressedDescriptor {
    public final MessageData2 data;
    public final ProtoMessage14 header;
    public static final CompressedDescriptor EMPTY = new CompressedDescriptor(MessageData2.EMPTY, ProtoMessage14.getDefaultInstance());

    /**
     * data must be non-null and requireNonNull throws NullPointerException otherwise; header is
     * stored without a check.
     */
    public CompressedDescriptor(MessageData2 data, ProtoMessage14 header) {
        super();
        this.data = Objects.requireNonNull(data);
        this.header = header;
    }

    /**
     * Any failure, checked or not, leaves through rethrow unchanged, so callers see the original
     * exception type rather than a wrapper.
     */
    public static CompressedDescriptor parse(ProtoReader reader) {
        try {
            int version = reader.readRawVarint32();
            // Versions 0 and 1 are accepted; for example, 2 throws StreamIOException.
            if (version > 1) {
                throw new StreamIOException("Unsupported version: " + version + ". Current version is: 1");
            }
            reader.readRawVarint32();
            int varInt32 = reader.readInt32();
            // The header is parsed inside a bound of varInt32 bytes, and the value returned here
            // is handed back to setRecursionLimit2 once the header is done.
            int previousLimit = reader.readTagWithLimit(varInt32);
            ProtoMessage14 header = ProtoMessage14.parseFrom(reader, LazySingleton.EMPTY);
            reader.setRecursionLimit2(previousLimit);
            InflaterHolder inflaterHolder = new InflaterHolder();
            // The same Inflater serves both branches below, and each branch resets it in a finally
            // block before the holder is closed.
            Inflater inflater = (Inflater) inflaterHolder.value;
            MessageData2 data;
            try {
                // Compressed body length; only lengths above 12288 stream, so exactly 12288 still
                // takes the byte-array path.
                int length = reader.readInt32();
                // Large payloads are inflated while streaming, small ones from a byte array.
                if (length > 12288) {
                    int outerLimit = reader.readTagWithLimit(length);
                    try {
                        SourceReader reader2 = new SourceReader(inflaterHolder, reader);
                        InputStream inflaterInput = new InflaterInputStream(reader2, inflater, 4096);
                        ProtoReader nestedReader = ProtoReader.newReader(inflaterInput);
                        data = MessageData2.parse(nestedReader);
                    } finally {
                        inflater.reset();
                    }
                    // The inflater can stop before the bounded region is used up, so leftover
                    // bytes are skipped to leave the reader just past the body before the outer
                    // bound is restored.
                    int remaining = reader.getBytesUntilLimit();
                    if (remaining > 0) {
                        reader.skipRawBytes(remaining);
                    }
                    reader.setRecursionLimit2(outerLimit);
                } else {
                    inflater.setInput(reader.readRawBytes(length));
                    try {
                        ProtoReader nestedReader = ProtoReader.newReader(new SourceReader(inflaterHolder));
                        data = MessageData2.parse(nestedReader);
                    } finally {
                        inflater.reset();
                    }
                }
            } catch (Throwable throwable) {
                // Closing on failure keeps the original throwable primary and attaches any close
                // failure as suppressed.
                try {
                    inflaterHolder.close();
                } catch (Throwable suppressed) {
                    throwable.addSuppressed(suppressed);
                }
                throw throwable;
            }
            inflaterHolder.close();
            return new CompressedDescriptor(data, header);
        } catch (Throwable throwable) {
            throw CompressedDescriptor.rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
