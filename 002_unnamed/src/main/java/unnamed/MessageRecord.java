/*
 * Protobuf-lite style message with a presence bit mask, a timestamp, an int field and a one-of
 * payload tracked by payloadCase_. The static block registers a shared default instance, and
 * newBuilder and dynamicMethod build from that instance. The static setters write fields directly
 * on the message they are given.
 */
package unnamed;

public final class MessageRecord extends AbstractProtoMessageV2 {
    private static final MessageRecord DEFAULT_INSTANCE;
    private int bitFlags;
    private Object payload_;
    private long timestamp_;
    private int intValue_;
    /**
     * Zero means no payload is set; setPayload changes this value.
     */
    private int payloadCase_ = 0;

    static {
        MessageRecord messageRecord = new MessageRecord();
        DEFAULT_INSTANCE = messageRecord;
        AbstractProtoMessageV2.registerDefaultInstance(MessageRecord.class, messageRecord);
    }

    public static MessageRecordBuilder newBuilder() {
        return (MessageRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setTimestamp(MessageRecord messageRecord, long j) {
        // Bit 0 of bitFlags marks the timestamp as present, so storing a timestamp of 0 still
        // counts as set.
        messageRecord.bitFlags |= 1;
        messageRecord.timestamp_ = j;
    }

    public static void setPayload(MessageRecord messageRecord, MessagePayload messagePayload) {
        messageRecord.payload_ = messagePayload;
        int ignored = 0xfffffc1a ^ 0x82250000;
        // The case marker is set together with the payload, so readers can tell which one-of
        // member payload_ holds.
        messageRecord.payloadCase_ = 38;
    }

    @Override // unnamed.AbstractProtoMessageV2
    public final Object dynamicMethod(int i) {
        // The index is shifted down by one. An argument of 1 returns the byte 1, 3 the schema
        // info, 4 a fresh message, 5 a new builder over the default, and 6 the default itself. An
        // argument of 2, or any other index, reaches the default branch, which throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", HeaderMessage.class, "", ProtoSubMessage.class, ConfigEntry.class, ProtoMessage17.class, SettingsMessage3.class, ProtoRequestMessage.class, ProtoMessage.class, AdProtoMessage.class, ExtraMessage.class, ConfigMessage6.class, ProtoMessage11.class, ProtoDataMessage2.class, ProtoDefaultMessage.class, ProtoMessage19.class, "", ProtoPolicyState.class, KeyInfoMessage.class, LiteMessage.class, ProtoMessage7.class, AppMessage.class, NestedConfigMessage.class, ProtoRecord.class, TrailerMessage.class, MessagePayload.class});
            case 3:
                return new MessageRecord();
            case 4:
                return new MessageRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
