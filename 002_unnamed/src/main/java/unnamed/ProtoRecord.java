/*
 * Protobuf-lite style message whose default instance is registered at class load;
 * newMethodToInvoke answers numbered runtime requests.
 */
package unnamed;

public final class ProtoRecord extends AbstractProtoMessageV2 {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private int bitField0_;
    private int time_;
    private ProtobufList fields_ = EmptyLists.EMPTY;
    private int count_;

    public ProtoRecord() {
    }

    @Override // unnamed.AbstractProtoMessageV2
    public final Object newMethodToInvoke(int i) {
        // Requests are numbered from 1. After the shift, 1 returns the byte 1, 3 returns message
        // info, 4 a new empty record, 5 a WrappedGpHandler around the default, and 6 the default
        // itself; 2 and any other number throw.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", Logger7.FIELD_TYPE, "", Logger7.FIELD_TYPE});
        }
        if (i2 == 3) {
            return new ProtoRecord();
        }
        if (i2 == 4) {
            return new WrappedGpHandler(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            throw null;
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // The default instance exists and is registered before any request can return it.
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        AbstractProtoMessageV2.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }
}
