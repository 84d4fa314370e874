/*
 * Lite protocol-buffer message with a timestamp, a string-keyed map of MetadataValue messages, a
 * name, a label and a byte payload. One shared default instance is registered with LiteMessage
 * when the class is initialised. Parsing and the runtime's reflective needs go through
 * dynamicMethod, whose integer selector returns a layout, a new instance, a builder, the default
 * instance or a per-class instance.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ProtoMessage14 extends LiteMessage {
    private static final ProtoMessage14 DEFAULT_INSTANCE = new ProtoMessage14();
    private int bitField;
    private long timestamp;
    /**
     * Fields start at empty defaults, so a freshly built or default message returns an empty map,
     * empty strings and an empty byte sequence, never null.
     */
    private MetadataMap metadata_ = MetadataMap.EMPTY;
    private String name_ = "";
    private String label_ = "";
    private ByteSequence data_ = ByteSequence.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(ProtoMessage14.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage14 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage14 parseFrom(ProtoReader reader, LazySingleton lazySingleton) {
        // Parses into a copy based on the default instance. checkInitialized then rejects a result
        // that is missing required content, before the cast.
        LiteMessage parsePartialFrom = LiteMessage.parsePartialFrom(DEFAULT_INSTANCE, reader, lazySingleton);
        LiteMessage.checkInitialized(parsePartialFrom);
        return (ProtoMessage14) parsePartialFrom;
    }

    public final Map getMetadataMap() {
        // Wraps the map in a read-only view, so callers cannot change the message's metadata
        // through the returned map.
        return Collections.unmodifiableMap(metadata_);
    }

    public final String getName() {
        return name_;
    }

    public final long getTimestamp() {
        int i = 6 - 131087;
        return timestamp;
    }

    public final int getMetadataCount() {
        return metadata_.size();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The selector is shifted down by one, so a call with i = 4 hits case 3 and returns a new
        // empty message. Unmatched selectors return null.
        switch (i - 1) {
            case 2:
                // Seven layout slots, with the last one describing the map entry as a string key
                // paired with a MetadataValue message.
                Object[] objArr = new Object[7];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = "";
                objArr[6] = new MapEntryDescriptor(FieldKind.STRING, FieldKind.MESSAGE, MetadataValue.getDefaultInstance());
                return new MessageLayout(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessage14();
            case 4:
                // The builder starts from the shared default instance.
                return new ProtoBuilderA(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return LiteMessage.instanceFor(ProtoMessage14.class);
            default:
                return null;
        }
    }

    public final String getLabel() {
        return label_;
    }

    public final ByteSequence getData() {
        return data_;
    }
}
