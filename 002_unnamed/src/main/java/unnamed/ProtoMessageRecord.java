/*
 * Message holding a NestedProtoMessage and an EmptyProtoMessage with a presence bit field; its
 * default instance is registered when the class loads.
 */
package unnamed;

public final class ProtoMessageRecord extends AbstractProtoMessageV2 {
    private static final ProtoMessageRecord DEFAULT_INSTANCE;
    private int bitField0;
    private NestedProtoMessage nested_;
    private EmptyProtoMessage section_;

    static {
        ProtoMessageRecord protoMessageRecord = new ProtoMessageRecord();
        DEFAULT_INSTANCE = protoMessageRecord;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoMessageRecord.class, protoMessageRecord);
    }

    /**
     * With i = 4, i - 1 is 3 and a new record is returned; i = 3 gives the ProtoRawInfo with a
     * three-entry array, i = 5 a ProtoNewMessage, i = 6 the default and i = 1 the byte 1, while
     * any other i reaches throw null.
     */
    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new ProtoNewMessage(DEFAULT_INSTANCE);
                }
                return new ProtoMessageRecord();
            }
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
