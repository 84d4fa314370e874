/*
 * Lite protobuf message with a bit field and two long fields. Its single default instance is
 * registered once, during class initialization.
 */
package unnamed;

public final class ProtoMessageLongs extends GeneratedMessageBase {

    private static final ProtoMessageLongs DEFAULT_INSTANCE;
    private int bitField;
    private long durationMillis;
    private long timestampMillis;

    static {
        ProtoMessageLongs protoMessageLongs = new ProtoMessageLongs();
        DEFAULT_INSTANCE = protoMessageLongs;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessageLongs.class, protoMessageLongs);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests are shifted down by one, so a request of 1 becomes 0 and returns byte 1, and 6
        // becomes 5 and returns the shared default.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            // The schema's object list has three entries, and none of them is a policy object,
            // unlike the int-valued sibling message.
            return new AdConfigSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new ProtoMessageLongs();
        }
        if (i2 == 4) {
            return new DefaultInstanceFactory(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        // Unhandled numbers, such as 2 or 7, raise a NullPointerException through throw null.
        throw null;
    }
}
